/*
 * Builds tracking events that carry string properties. Each constructor picks an event name and a
 * property map and tags the instance with a kind. Key and properties are read straight from the
 * wrapped ParameterizedEvent, and every tracker accepts the event. Numbers and booleans are stored
 * as their string forms, for example "3" or "true".
 */
package app.analytics.event

import com.welrerio.domain.entity.WelrerioOrganizationCode
import com.google.common.collect.ImmutableMap.of as propertyMapOf

class PropertyEvent : TrackingEvent {
    val kind: Int
    val event :ParameterizedEvent

    /**
     * Only kindColleagueSync 4 gives the sync time-out event; any other value gives the comment
     * event, reusing the same two numbers as mention counts. For example, (3, 1, 4) yields
     * SyncedPageNumber "3" and ResumeCount "1", while (3, 1, 0) yields mentionedUserCount "3" and
     * mentionedTelvaViaCount "1".
     */
    constructor(itemCount: Int, resumeCount: Int, kindColleagueSync: Int) {
        kind = kindColleagueSync
        when (kindColleagueSync) {
            4 -> event  = ParameterizedEvent(
             "[app] Colleague Sync Time Out",
            mapOf(
                Pair(
                    "SyncedPageNumber",
                    "$itemCount",
                ),
                Pair(
                    "ResumeCount",
                    "$resumeCount",
                ),
            ),
        )
            else -> event  = ParameterizedEvent(
            "[app] Send Original Comment on Contact Comment",
            mapOf(
                Pair(
                    "mentionedUserCount",
                    "$itemCount",
                ),
                Pair(
                    "mentionedTelvaViaCount",
                    "$resumeCount",
                ),
            ),
        )
        }
    }

    constructor(welrerioOrganizationCode: WelrerioOrganizationCode, tdbInfo: Boolean, diamondInfo: Boolean, hasExternalRelation: Boolean, tdb_company_code: String?) {
        kind = 0
        event  = ParameterizedEvent(
            "[app] Tap Show More on Company Detail Overview Section of Company DB",
        LinkedHashMap<String, String>().apply {
            put("welrerioOrganizationCode", welrerioOrganizationCode.value)
            put("tdbInfo", tdbInfo.toString())
            put("diamondInfo", diamondInfo.toString())
            put("hasExternalRelation", hasExternalRelation.toString())
            tdb_company_code?.also { put("tdbCompanyCode", it) }
        })
    }

    constructor(multipleLanguagesSwitchOn: Boolean, areMultipleLanguagesSet: Boolean) {
        kind = 2
        event  = ParameterizedEvent(
            "[app] Set Languages",
        mapOf(
            Pair(
                "IsMultipleLanguagesSwitchOn",
                "$multipleLanguagesSwitchOn",
            ),
            Pair(
                "AreMultipleLanguagesSet",
                "$areMultipleLanguagesSet",
            ),
        ),
    )
    }

    constructor(addedColleaguesSize: Int) {
        kind = 3
        event  = ParameterizedEvent(
            "[app] Tap Send Contact on Contact Share",
            propertyMapOf(
                "addedColleaguesCount",
                "$addedColleaguesSize",
            ),
        )
    }

    override val key: String
        get() = event.key

    override val properties: Map<String, String>
        get() = event.properties

    override fun accepts(tracker: Tracker): Boolean {
        when (tracker) {
            else -> return true
        }
    }
}
