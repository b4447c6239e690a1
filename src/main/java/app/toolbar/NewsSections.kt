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
        params.topMargin = (toolbarFirstMarginTop * (1f - collapsed)).toInt()
        toolbar.layoutParams = params
    }
}
