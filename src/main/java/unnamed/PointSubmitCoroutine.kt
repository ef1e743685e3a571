package unnamed

class PointSubmitCoroutine(val host: ScrollHost, val x: Float, val y: Float) {
    /**
     * The mask stops a negative y from sign-extending into x's high 32 bits.
     */
    suspend fun submit() {
        // x in the high 32 bits, y in the low 32 bits
        val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

        CoroutineHelpers.measureDelay(host.scrollLogic, packed)
    }
}
