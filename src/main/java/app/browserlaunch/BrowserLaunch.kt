package app.browserlaunch

import android.content.Intent
import androidx.fragment.app.Fragment

private const val TAG = "app.browserlaunch.BrowserLaunchFragment"

/**
 * Opens [intent] (a page in the browser) from [host] through the host's BrowserLaunchFragment,
 * added once among its child fragments, which starts it for a result and holds back a second
 * launch while the first is out.
 */
internal fun launchBrowser(host: Fragment, intent: Intent) {
    val fragments = host.childFragmentManager
    val launcher = fragments.findFragmentByTag(TAG) as BrowserLaunchFragment?
        ?: BrowserLaunchFragment().also { fragments.beginTransaction().add(it, TAG).commitNow() }
    launcher.launchBrowser(intent)
}
