/*
 * Shows a balloon anchored to the binding's balloonAnchor view, passing Balloon.show the activity
 * and a SharedPreferencesHolder built from it.
 */
package app.main.scanner

import app.handlers.SharedPreferencesHolder
import com.welrerio.feature.main.MainActivity
import com.welrerio.view.util.balloon.Balloon

class ShowPromoteCompanyBalloonAction(private val activity: MainActivity) {
    suspend operator fun invoke() {
        val prefs = SharedPreferencesHolder(12, activity)
        activity.binding.let { binding ->
            Balloon.show(binding.balloonAnchor, activity, 10000L, true, prefs)
        }
    }
}
