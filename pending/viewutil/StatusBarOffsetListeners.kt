package viewutil

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout

/**
 * Keeps the status bar light (dark icons) while the app bar shows any of its header, and dark once
 * the app bar is fully collapsed under the toolbar. API 30 and later.
 */
@RequiresApi(Build.VERSION_CODES.R)
class LightStatusBarOffsetListener(
    @Suppress("UNUSED_PARAMETER") toolbar: Toolbar,
    private val window: Window,
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val collapsed = -verticalOffset >= appBarLayout.totalScrollRange
        window.insetsController?.setSystemBarsAppearance(
            if (collapsed) 0 else WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
        )
    }
}

/** [LightStatusBarOffsetListener] before API 30, through the decor view's flags. */
class LegacyLightStatusBarOffsetListener(
    @Suppress("UNUSED_PARAMETER") toolbar: Toolbar,
    private val window: Window,
) : AppBarLayout.OnOffsetChangedListener {
    @Suppress("DEPRECATION")
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val collapsed = -verticalOffset >= appBarLayout.totalScrollRange
        val decorView = window.decorView
        decorView.systemUiVisibility = if (collapsed) {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        } else {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}

object SearchViewUtils {
    /** Takes the focus off the search field and closes the keyboard it opened. */
    fun clearFocus(searchView: SearchView) {
        searchView.clearFocus()
        searchView.hideKeyboard()
    }
}
