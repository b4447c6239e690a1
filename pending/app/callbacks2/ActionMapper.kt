package app.callbacks2

/** Hands each value a stream emits on to the action it stands for. */
fun interface ActionMapper {
    fun l(value: Any?)
}
