/*
 * Carries a UserProfile with an optional count, scale and locale, which default to -1, null and
 * null. Its key and properties are taken from NullEvent, and only MixpanelTracker instances accept
 * it.
 */
package app.analytics.event

import java.util.Locale

class UserProfileEvent(
    val userProfile: UserProfile,
    val maxCount: Int = -1,
    val scale: Float? = null,
    val locale: Locale? = null
) : TrackingEvent {
    override val key: String
        get() = NullEvent.key
    override val properties get() = NullEvent.properties
    override fun accepts(tracker: Tracker) = tracker is MixpanelTracker
}
