package unnamed

class CollectionFilterCoroutine(
    val target: Any?,
    val argument: Any?,
    val kind: Byte,
    val flag: Boolean
) {

    /**
     * kind 0 awaits the repository's filtered result. Any other kind animates to 1.0 when flag is
     * set, otherwise to 0.8.
     */
    suspend fun run(): Any? {
        when (kind) {
            0.toByte() -> {
                val repository = target as RecordRepository
                return (repository.store().filter(argument as Collection<*>, flag) as PendingTask).await()
            }

            else -> {
                val animated = target as AnimatedValue
                val value = if (flag) 1.0f else 0.8f
                AnimatedValue.animateTo(animated, value, argument as TransitionSpec)
                return Unit
            }
        }
    }
}
