package app.callbacks2

/** Handles the item at an index; [ZeroArgFunction] calls it with index 0. */
fun interface IndexedHandler {
    fun handle(index: Int)
}
