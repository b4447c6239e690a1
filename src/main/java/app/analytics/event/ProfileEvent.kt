/*
 * Builds one of four parameterized events, picked by the constructor's argument count and types.
 * Each constructor assigns a single private event that key and properties read through, and every
 * tracker accepts the result.
 */
package app.analytics.event

import com.welrerio.domain.entity.Uuid

internal class ProfileEvent : TrackingEvent {
    constructor(
        uuid: Uuid
    ) {
        // Only the userUuid field of the Uuid is sent.
        event = ParameterizedEvent(
            "[app] View My Contact List",
            mapOf(
                "UserGuid" to uuid.userUuid
            )
        )
    }

    constructor(
        isMultipleLanguagesSwitchOn: Boolean,
        areMultipleLanguagesSet: Boolean
    ) {
        event = ParameterizedEvent(
            "[app] Set Default Languages",
            mapOf(
                "IsMultipleLanguagesSwitchOn" to isMultipleLanguagesSwitchOn.toString(),
                "AreMultipleLanguagesSet" to areMultipleLanguagesSet.toString()
            )
        )
    }

    /**
     * manualInputSupport is placed in the map as-is, while the Boolean is turned into "true" or
     * "false".
     */
    constructor(
        isSetExchangeDate: Boolean,
        inputSettings: InputSettings
    ) {
        event = ParameterizedEvent(
            "[app] Tap Save on Typeitin",
            mapOf(
                "isSetExchangeDate" to isSetExchangeDate.toString(),
                "manualInputSupport" to inputSettings.manualInputSupport
            )
        )
    }

    /**
     * Separated from the two-Boolean constructor above only by argument count, so passing one
     * Boolean selects this notification-setting event.
     */
    constructor(
        isEnabled: Boolean
    ) {
        event = ParameterizedEvent(
            "[app] Change Received Own Ecard Notification Setting on Ecard Security",
            mapOf(
                "isEnabled" to isEnabled.toString()
            )
        )
    }

    private val event: ParameterizedEvent

    override val key: String
        get() = event.key

    override val properties: Map<String, String>
        get() = event.properties

    override fun accepts(tracker: Tracker): Boolean = true
}
