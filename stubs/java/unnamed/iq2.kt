// Stand-in: the minified name of kotlinx.coroutines.flow.StateFlow.
package unnamed

import kotlinx.coroutines.flow.StateFlow

interface iq2<T> : StateFlow<T>
