// Stand-in: the minified name of the state flow implementation, handing on to a real MutableStateFlow.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class kq2<T>(private val flow: MutableStateFlow<T>) : or1<T>, MutableStateFlow<T> by flow {
    /** value = ... */
    fun g(value: T) {
        flow.value = value
    }
}
