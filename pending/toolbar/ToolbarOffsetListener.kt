package toolbar

import android.graphics.Color
import androidx.appcompat.widget.Toolbar
import app.toolbar.tintToolbarIcons
import com.google.android.material.appbar.AppBarLayout

/**
 * Over the header image the toolbar's icons are white; once the app bar has collapsed under the
 * toolbar they turn black, so they stay visible on its plain background.
 */
class ToolbarOffsetListener(private val toolbar: Toolbar) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val collapsed = -verticalOffset >= appBarLayout.totalScrollRange
        toolbar.tintToolbarIcons(if (collapsed) Color.BLACK else Color.WHITE)
    }
}
