package app.dispatch2

import androidx.paging.PagedList

/**
 * A message view's button action (kind 10: the news list's error view, whose retry reloads the
 * paged list [target] from a new data source).
 */
class ButtonClickAction(val kind: Int, val target: Any) : () -> Unit {
    override fun invoke() {
        (target as PagedList<*>).dataSource.invalidate()
    }
}
