/*
 * Draws a horizontal divider below each list row except the last attached one, using the theme's
 * listDivider drawable tinted to a fixed color. getItemOffsets reserves the divider's intrinsic
 * height under every item, and onDraw paints the drawable into that gap, spanning the parent's
 * width inside its left and right padding.
 */
package app.ui.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welrerio.R

class DividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val divider: Drawable

    init {
        val a = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        // checkNotNull throws IllegalStateException when the theme defines no listDivider
        // drawable.
        divider = checkNotNull(a.getDrawable(0)) { "Attribute must include divider drawable: $a" }
        divider.setColorFilter(androidx.core.content.ContextCompat.getColor(context, R.color.gray_e0e0e0), PorterDuff.Mode.SRC_IN)
        a.recycle()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Rect.set(left, top, right, bottom) through the index operator: only the bottom offset is
        // nonzero.
        outRect[0, 0, 0] = divider.intrinsicHeight
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // Subtracting one skips the last attached child, so nothing is drawn beneath it; with zero
        // or one child the loop does not run.
        val childCount = parent.childCount - 1

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }
}
