package app.launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.browserlaunch.launchBrowser

/**
 * Opens [uri] in another app (a browser, the store) from an activity, a fragment or a context.
 * Each [IntentModifier] given to [launch] pins the VIEW intent to one kind of app; the first one
 * that some installed app can handle is started, and with none given, or none that can be handled,
 * the plain VIEW intent is.
 */
class ActivityLauncher private constructor(
    val context: Context,
    val uri: Uri,
    private val starter: (Intent) -> Unit,
) {
    constructor(activity: Activity, uri: Uri) : this(activity, uri, activity::startActivity)

    /** From a fragment, the page opens through the fragment's BrowserLaunchFragment. */
    constructor(fragment: Fragment, uri: Uri) : this(fragment.requireContext(), uri, { launchBrowser(fragment, it) })

    constructor(context: Context, uri: Uri) : this(context, uri, { context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) })

    interface IntentModifier {
        fun modify(launcher: ActivityLauncher, intent: Intent): Intent
    }

    fun launch(vararg modifiers: IntentModifier) {
        for (modifier in modifiers) {
            val intent = modifier.modify(this, Intent(Intent.ACTION_VIEW, uri))
            if (intent.resolveActivity(context.packageManager) != null) {
                starter(intent)
                return
            }
        }
        starter(Intent(Intent.ACTION_VIEW, uri))
    }

    fun start() = launch()

    companion object {
        fun launch(launcher: ActivityLauncher) = launcher.launch()
    }
}
