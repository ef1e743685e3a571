// Stand-in: the minified name of kotlinx.coroutines.flow.MutableStateFlow.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

interface or1<T> : MutableStateFlow<T>, iq2<T>
