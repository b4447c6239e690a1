package app.handlers

/** Hands each value a stream emits on to the handler it stands for. */
fun interface HandlerMapper {
    fun l(value: Any?)
}
