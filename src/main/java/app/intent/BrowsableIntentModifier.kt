/*
 * Marks a launch intent as browsable by adding CATEGORY_BROWSABLE, then returns the same Intent
 * instance it changed.
 */
package app.intent

import android.content.Intent
import app.launcher.ActivityLauncher

object BrowsableIntentModifier : ActivityLauncher.IntentModifier {
    override fun modify(launcher: ActivityLauncher, intent: Intent): Intent {
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        return intent
    }
}
