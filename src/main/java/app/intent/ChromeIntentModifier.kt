/*
 * Makes an intent browsable and pins it to one package, so only that package's activities can
 * resolve it.
 */
package app.intent

import android.content.Intent
import app.launcher.ActivityLauncher

object ChromeIntentModifier : ActivityLauncher.IntentModifier {
    override fun modify(launcher: ActivityLauncher, intent: Intent): Intent {
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // After setPackage, the system matches only components in this package, not other
        // handlers.
        intent.setPackage("com.android.chrome")
        return intent
    }
}
