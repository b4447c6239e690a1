package app.home.feed

/** A feed row model: the item it shows. */
interface ListRow<out T> {
    val item: T
}
