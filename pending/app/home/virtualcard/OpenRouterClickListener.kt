/*
 * On tap, logs a ContactNavigationEvent and then starts the intent that the router builds from a
 * null argument, through the screen's launcher.
 */
package app.home.virtualcard

import android.view.View
import app.analytics.event.ContactNavigationEvent
import app.home.McScreen

class OpenRouterClickListener(private val mainMcFragment: McScreen) : View.OnClickListener {
    override fun onClick(v: View) {
        mainMcFragment.tracker.track(ContactNavigationEvent(4))
        mainMcFragment.launcher.launch(mainMcFragment.router.createIntent(null))
    }
}
