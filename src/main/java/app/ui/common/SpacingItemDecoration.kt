/*
 * Adds a fixed gap between the items of a LinearLayoutManager list: to the right of each item
 * except the last when horizontal, and below each item except the last when vertical. Other layout
 * managers, or a list without an adapter, get no offsets.
 */
package app.ui.common

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import util.DisplayUtil

private const val DEFAULT_SPACING = 12f

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    private val spacing = DEFAULT_SPACING

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        val adapter = parent.adapter ?: return
        // The 12f spacing goes through DisplayUtil.dpToPx on every call.
        val spacingSizePx = DisplayUtil.dpToPx(parent.context, spacing)

        val isFirst = parent.getChildAdapterPosition(view) == 0
        val isLast = parent.getChildAdapterPosition(view) == adapter.itemCount - 1

        val orientation = layoutManager.orientation
        when (orientation) {
            LinearLayoutManager.HORIZONTAL -> {
                // The condition reduces to !isLast, so a single item, which is both first and
                // last, gets no gap.
                if ((isFirst && !isLast) || (!isFirst && !isLast)) {
                    outRect.right = spacingSizePx
                }
            }
            LinearLayoutManager.VERTICAL -> {
                if (!isLast) {
                    outRect.bottom = spacingSizePx
                }
            }
        }
    }
}
