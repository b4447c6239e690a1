/*
 * On tap, records a MiscTapEvent, reads the virtual-card help URL from string resources, and opens
 * it through ActivityLauncher with the screen as host.
 */
package app.home.virtualcard

import android.net.Uri
import android.view.View
import app.analytics.event.MiscTapEvent
import app.home.McScreen
import com.welrerio.R
import launcher.ActivityLauncher

class HelpLinkClickListener(private val mainMcFragment: McScreen) : View.OnClickListener {
    override fun onClick(v: View) {
        mainMcFragment.tracker.track(MiscTapEvent(2))
        val url = mainMcFragment.getString(R.string.url_help_virtual_card_send_and_receive)
        ActivityLauncher(mainMcFragment, Uri.parse(url)).launch()
    }
}
