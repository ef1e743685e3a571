package unnamed

object CoroutineHelpers {
    val emptyScope = EmptyScope()
    val defaultElement = DefaultElement(1.toByte())
    val defaultMotion = DefaultMotion()

    /**
     * Runs a default-priority scroll that writes into result, then converts the recorded value
     * into the returned PackedValue.
     */
    suspend fun measureDelay(logic: ScrollLogic, offset: Long): PackedValue {
        val result = LongHolder()
        var s = ScrollByBlock(logic, offset, result, null)
        logic.scroll(ScrollPriority.Default, s)
        return PackedValue(logic.convert(result.value))
    }

    fun createController(
        source: ScrollSource,
        axis: ScrollAxis,
        enabled: Boolean,
        reversed: Boolean,
        tracker: InteractionTracker
    ): ScrollController {
        return DefaultScrollController(source, axis, enabled, reversed, tracker)
    }
}
