/*
 * Adapts the app's Tracker to a single MixpanelAPI instance. track picks the Mixpanel call by the
 * event's runtime type. flush is the only lifecycle method that reaches Mixpanel; start and stop
 * do nothing.
 */
package app.analytics.event

import com.mixpanel.android.mpmetrics.MixpanelAPI

/**
 * Sends events to Mixpanel. The profile events say who the user is (UserProfileEvent,
 * PeopleTrackerFilterEvent, CompanyUserEvent) and TrackerTypeFilterEvent forgets the user on
 * sign-out; NullEvent sends nothing. Every other event is tracked under its key, an empty property
 * map as none.
 */
class MixpanelTracker(@JvmField val mixpanel: MixpanelAPI) : Tracker {
    override fun start() {}

    override fun stop() {}

    override fun flush() {
        mixpanel.flush()
    }

    override fun track(event: TrackingEvent) {
        // The first branch whose `is` check matches wins. An event that fits none of the listed
        // types falls to the trackMap branch, which passes null in place of an empty property map.
        when (event) {
            is NullEvent -> Unit
            is TrackerTypeFilterEvent -> mixpanel.reset()
            is CompanyUserEvent -> {
                mixpanel.identify(event.userId)
                // As a super property, companyId is attached to each event tracked afterwards
                // rather than stored on the people profile.
                mixpanel.registerSuperPropertiesMap(mapOf("companyId" to event.companyId))
            }
            is PeopleTrackerFilterEvent -> {
                // identify runs first so that the people properties set next go to this user's
                // profile.
                mixpanel.identify(event.people.userId)
                mixpanel.people.setMap(
                    mapOf("\$name" to event.people.name, "\$email" to event.people.email, "companyId" to event.people.companyId)
                )
            }
            is UserProfileEvent -> {
                val profile = event.userProfile
                mixpanel.identify(profile.userId)
                // listOfNotNull drops each pair whose optional field is null, so absent fields are
                // left out rather than sent as null. maxCount is kept only when it is 0 or more: a
                // maxCount of -1 sends no maxCount, while 0 sends 0. locale is sent as its
                // language tag.
                mixpanel.people.setMap(
                    listOfNotNull(
                        "\$name" to profile.name,
                        "\$email" to profile.email,
                        "companyId" to profile.companyId,
                        "isLeanUser" to profile.isLeanUser,
                        profile.contractId?.let { "contractId" to it },
                        profile.billingGroupId?.let { "billingGroupId" to it },
                        profile.telvaViaCount?.let { "telvaViaCount" to it },
                        profile.contractCountry?.let { "contractCountry" to it },
                        event.maxCount.takeIf { it >= 0 }?.let { "maxCount" to it },
                        event.scale?.let { "scale" to it },
                        event.locale?.let { "locale" to it.toLanguageTag() },
                    ).toMap()
                )
            }
            else -> mixpanel.trackMap(event.key, event.properties.takeIf { it.isNotEmpty() })
        }
    }
}
