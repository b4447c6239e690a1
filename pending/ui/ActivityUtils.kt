package ui

import android.app.Activity

/** Helpers for a whole activity's screen. */
object ActivityUtils {
    /** Draws the activity's window again, so it shows what changed. */
    fun refreshUi(activity: Activity) {
        activity.window.decorView.invalidate()
    }
}
