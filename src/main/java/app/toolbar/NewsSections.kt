package app.toolbar

import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout

/**
 * Offset listener of a collapsing app bar: the toolbar's top margin shrinks from
 * [toolbarFirstMarginTop] to 0 as the bar collapses.
 */
class NewsSections(
    private val toolbar: Toolbar,
    private val toolbarFirstMarginTop: Float,
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        val collapsed = if (range == 0) 0f else -verticalOffset.toFloat() / range
        val params = toolbar.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val topMargin = (toolbarFirstMarginTop * (1f - collapsed)).toInt()
        // The bar reports its offset on each of its layouts: an unchanged margin asks for no layout.
        if (params.topMargin == topMargin) return
        params.topMargin = topMargin
        toolbar.layoutParams = params
    }
}
