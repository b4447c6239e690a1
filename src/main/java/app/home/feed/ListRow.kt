package app.home.feed

/** A feed row model: the item it shows and the view type it is laid out with. */
interface ListRow<out T> {
    val item: T
    val viewType: Int
}
