package app.ui2

import android.net.Uri
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.analytics.event.CompanyAlertActionEvent
import app.analytics.event.Tracker
import browser.CustomTabLauncher
import com.welrerio.R
import com.welrerio.feature.virtualcard.VirtualCardMainActivity

class ToolbarMenuClickListener(
    val analytics: Tracker,
    val activity: VirtualCardMainActivity,
    val toolbar: Toolbar
) : Toolbar.OnMenuItemClickListener {
    /**
     * Returning true marks the click as handled. Any other item returns false, so the click can
     * still reach other handlers.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.toolbar_menu_action_open_help_page -> {
                analytics.track(CompanyAlertActionEvent(7))
                // The help URL comes from a string resource resolved through the toolbar's
                // context. The page opens in a custom tab from the activity.
                val uri = Uri.parse(toolbar.context.getString(R.string.virtual_card_main_help_page_url))
                CustomTabLauncher.launch(CustomTabLauncher(activity, uri))
                true
            }
            else -> false
        }
    }
}
