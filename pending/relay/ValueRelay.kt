package relay

/** Hands each value a LiveData observer sees on to a [Receiver], unchanged (null included). */
object ValueRelay {
    fun interface Receiver {
        operator fun invoke(value: Any?)
    }
}
