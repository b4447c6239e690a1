package app.persondetail.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// Pads the first and last items so that they sit in the middle of the list
class CenteredItemDecoration : RecyclerView.ItemDecoration() {

    var itemWidth: Int = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val childWidth = view.width
        // Width is 0 before the first layout, so the last measured width is kept.
        if (childWidth != 0) {
            this.itemWidth = childWidth
        }

        val pos = parent.getChildAdapterPosition(view)
        // With a parent 1080 wide and items 600 wide, margin is 240.
        val margin = (parent.width - itemWidth) / 2

        outRect.left = if (pos != 0) 0 else margin

        with(parent.adapter!!) {
            // A single item is both first and last and gets the margin on both sides.
            outRect.right = if (pos != itemCount - 1) 0 else margin
        }
    }
}
