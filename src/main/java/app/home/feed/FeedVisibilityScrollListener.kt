/*
 * Sends impression events for feed rows as they scroll into view. Each vertical scroll collects
 * the attached children that overlap the list. Each is mapped to an adapter position and the
 * FeedBody of its model. Pairs not already in the previous snapshot at the same position are kept.
 * The snapshot is then replaced and one FeedItemOnFeed event is dispatched per new pair. A row
 * that stays on screen is reported once, and it is reported again after it leaves and returns.
 */
package app.home.feed

import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.event.ActionDispatcher
import app.analytics.event.ItemImpressionEvent
import app.home.FeedItem as FeedItemInfo
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.welrerio.domain.entity.FeedBody

/**
 * フィードに載っている表示中のアイテムのイベント（visible）を send するクラス
 */
class FeedVisibilityScrollListener(
    val controller: EpoxyControllerAdapter,
    private val listener: ActionDispatcher
) : RecyclerView.OnScrollListener() {
    // false の間はイベントを送信しない
    @Volatile
    var enabled: Boolean = true

    // 前回のスクロール時に表示されていたアイテム（位置 → FeedBody）
    private var visibleItems: Map<Int, FeedBody> = mapOf()

    /**
     * Example: the snapshot {3→A, 4→B} becomes {4→B, 5→C}, so only 5→C is dispatched; if position
     * 4 now held D, 4→D would be dispatched too.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Skips horizontal-only scrolls and the 0,0 callback RecyclerView sends after a layout, so
        // the first layout reports nothing until the user scrolls.
        if (dy == 0) return
        // While disabled the snapshot is not updated, so after re-enabling, rows are compared with
        // the snapshot from before.
        if (!enabled) return
        // Any other layout manager makes every scroll a no-op.
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // Rows whose model is not a FeedBodyHolder with a FeedBody drop out here and are never
        // reported.
        val newVisibleItems = recyclerView.children
                .filter { it.isVisible(recyclerView) }
                .mapNotNull {
                    manager.getVisibleItemPosition(it, controller)
                }
        val inDb = newVisibleItems.toMap()
        val orphan = inDb.filterNot {
            isTracked(it.key, it.value)
        }
        // Replaced before dispatching, so the next scroll compares against this frame, including
        // rows just reported.
        visibleItems = inDb
        orphan.forEach {
            val info = FeedItemInfo.create(it.key, it.value)
            listener.dispatch(
                    ItemImpressionEvent.FeedItemOnFeed(
                            index = info.position,
                            feedId = info.feedId,
                            articleId = info.id,
                            itemType = info.type
                    )
            )
        }
    }

    /**
     * getPosition returns the adapter position, which is also the index of the model in the Epoxy
     * controller.
     */
    private fun LinearLayoutManager.getVisibleItemPosition(view: View, controller: EpoxyControllerAdapter): Pair<Int, FeedBody>? {
        val position = getPosition(view)
        val item = controller.getModelAtPosition(position)
        // The star projection leaves news typed loosely, so it is cast; a holder whose news is not
        // a FeedBody is skipped.
        val body = when (item) {
            is FeedBodyHolder<*> -> item.news as? FeedBody
            else -> null
        } ?: return null
        return position to body
    }

    /** A row counts as shown while any part of it lies inside the list's bounds. */
    private fun View.isVisible(parent: RecyclerView): Boolean =
        isShown && bottom > 0 && top < parent.height

    /**
     * Equal means the same position with an equal FeedBody; the same body at a new position counts
     * as new.
     */
    fun isTracked(position: Int, feedBody: FeedBody): Boolean {
        return visibleItems[position] == feedBody
    }
}
