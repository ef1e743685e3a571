// Stand-in: the minified name of kotlinx.coroutines.flow.StateFlowKt, handing on to the real MutableStateFlow().
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

object ux3 {
    @JvmStatic
    fun <T> a(initial: T): or1<T> = kq2(MutableStateFlow(initial))
}
