/*
 * Opens a page in a custom tab that shows the page title. It can add a share menu item, and it
 * shows a long toast when no app can open the tab.
 */
package app.customtab

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import app.share.NewsShareInfo
import com.welrerio.R

/**
 * Opens [uri] in a custom tab. With a [NewsShareInfo] the tab's menu gets a share item that sends
 * the news title, its text and the page address.
 */
class CustomTabLauncher(
    private val activity: Context,
    private val uri: Uri
) {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached to an activity.
     */
    constructor(fragment: Fragment, uri: Uri) : this(fragment.requireActivity(), uri)

    fun open() = launch()

    fun launch(shareInfo: NewsShareInfo? = null) {
        val builder = CustomTabsIntent.Builder().setShowTitle(true)
        if (shareInfo != null) {
            val send = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, shareInfo.title)
                .putExtra(Intent.EXTRA_TEXT, "${shareInfo.title}\n${shareInfo.shareText}\n$uri")
            // The immutable pending intent wraps a system chooser, so picking the menu item opens
            // the share sheet rather than one fixed app.
            val pending = PendingIntent.getActivity(
                activity, 0, Intent.createChooser(send, null), PendingIntent.FLAG_IMMUTABLE
            )
            builder.addMenuItem(activity.getString(R.string.custom_tab_share_menu_text), pending)
        }
        // When no app can handle the view intent, the user sees a long toast instead of the app
        // crashing.
        try {
            builder.build().launchUrl(activity, uri)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, R.string.common_browser_app_not_found_error_text, Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        /**
         * Launches with no share item, the same as open().
         */
        fun launch(launcher: CustomTabLauncher) = launcher.launch()
    }
}
