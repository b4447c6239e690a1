package app.onboarding

import androidx.fragment.app.Fragment
import app.analytics.event.ActionDispatcher
import app.analytics.event.EventWithProperties

/**
 * Tracks a tap on a dialog's button, keyed by the button's label and the screen's name (both
 * string resources), as "[app] Tap <button> on <screen>".
 */
internal fun Fragment.storageTelemetry(tracker: ActionDispatcher, buttonRes: Int, screenRes: Int) {
    tracker.track(EventWithProperties("[app] Tap ${getString(buttonRes)} on ${getString(screenRes)}", emptyMap()))
}
