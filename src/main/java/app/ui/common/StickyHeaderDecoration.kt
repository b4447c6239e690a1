/*
 * Draws a copy of the header for the first visible item over the top of the list, and pushes it up
 * as the next header arrives. onDrawOver walks back from the first visible position to the nearest
 * header type. It then creates and binds a fresh view holder, measures it at the parent's width,
 * and draws it pinned at the top or shifted above the next header.
 */
package app.ui.common

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks2.ContactExchangeItem

class StickyHeaderDecoration(
    val adapter: ContactExchangeItem,
    val listener: ContactExchangeItem
) : RecyclerView.ItemDecoration() {
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val child = parent.getChildAt(0)
        // The method returns when the list has no children or the first child has no adapter
        // position (-1).
        val pos = parent.getChildAdapterPosition(child ?: return)
        if (pos == -1) return
        var currentPosition = pos
        // Walk upwards from the first visible item to the nearest header
        while (currentPosition > RecyclerView.NO_POSITION) {
            if (listener.isHeaderViewType(adapter.getItemViewType(currentPosition))) {
                // A new holder is created on every draw and never attached to the parent, so it
                // has to be measured and laid out by hand.
                val viewHolder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(currentPosition))
                adapter.onBindViewHolder(viewHolder, currentPosition)
                val view = viewHolder.itemView
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                view.layout(0, 0, view.measuredWidth, view.measuredHeight)
                val stickyHeaderBottom = view.bottom
                var nextHeader: View? = null
                for (i in 0 until parent.childCount) {
                    val candidate = parent.getChildAt(i)
                    // This picks the child that straddles the header's bottom edge: with a 48 px
                    // header, a child spanning 40–100 matches.
                    if (candidate.bottom > stickyHeaderBottom && candidate.top <= stickyHeaderBottom) {
                        nextHeader = candidate
                        break
                    }
                }
                if (nextHeader != null && listener.isHeaderViewType(adapter.getItemViewType(parent.getChildAdapterPosition(nextHeader)))) {
                    c.save()
                    // The shift is nextHeader.top − height: a top of 30 with a height of 48 gives
                    // −18, so the header slides up and its bottom meets the next header.
                    c.translate(0F, (nextHeader.top - view.height).toFloat())
                    view.draw(c)
                    c.restore()
                    break
                }
                c.save()
                c.translate(0f, 0f)
                view.draw(c)
                c.restore()
                break
            }
            currentPosition--
        }
    }
}
