package app.holder

import t2.ListRow

/**
 * Process-wide mutable slot for one ListRow; null until something assigns it.
 */
object SecondaryListRowHolder {
    @JvmField
    var listRow: ListRow? = null
}
