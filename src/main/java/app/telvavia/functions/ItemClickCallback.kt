package app.telvavia.functions

/** Receives the item of a tapped list row. */
fun interface ItemClickCallback {
    operator fun invoke(item: Any)
}
