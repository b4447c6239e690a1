/*
 * Wraps one of several ParameterizedEvents, picked by constructor: an advanced search in My Data
 * scope, a view of the daily following company contact list, a successful draft save, or one of
 * two Boolean-driven events. Each constructor sets type and event. The getters and accepts branch
 * on type, yet every branch returns the event's key, its properties, or true.
 */
package app.analytics.event

import com.welrerio.domain.entity.Uuid
import com.google.common.collect.ImmutableMap

class UiActionEvent: TrackingEvent {
    override val key get() = when(this.type) {
        0 -> this.event.key
        1 -> this.event.key
        2 -> this.event.key
        3 -> this.event.key
        else -> this.event.key
    }

    override val properties get() = when(this.type) {
        0 -> this.event.properties
        1 -> this.event.properties
        2 -> this.event.properties
        3 -> this.event.properties
        else -> this.event.properties
    }

    override fun accepts(tracker: Tracker): Boolean {
        when(this.type) {
            0 -> {
                return true
            }
            1 -> {
                return true
            }
            2 -> {
                return true
            }
            3 -> {
                return true
            }
            else -> {
                return true
            }
        }
    }

    /**
     * type is i as given, so it can repeat the numbers 0 to 3 used elsewhere without any effect on
     * the result. An i of 4 builds the face photo tutorial Later event with isCheckNoMoreDisplay.
     * Any other i builds the User Setting event with isPhoneCallSettingEnabled.
     */
    constructor(isEnabled: Boolean, i: Int) {
        this.type = i
        this.event = when(i) {
            4 -> {
                ParameterizedEvent(key= "[app] Tap Later Button on Ecard Face Photo Register Tutorial", map= ImmutableMap.of("isCheckNoMoreDisplay", isEnabled.toString()))
            }
            else -> {
                ParameterizedEvent(key= "[app] User Setting", map= ImmutableMap.of("isPhoneCallSettingEnabled", isEnabled.toString()))
            }
        }
    }

    constructor(properties: LinkedHashMap<String, String>) {
        this.type = 0
        this.event = ParameterizedEvent(key= "[app] Search Cards by Advanced Search with My Data Scope", map= properties)
    }

    constructor(uuid: Uuid) {
        this.type = 1
        this.event = ParameterizedEvent(key= "[app] View Daily Following Company Contact List", map= ImmutableMap.of("UserGuid", uuid.userUuid))
    }

    /**
     * trigger and saveType are recorded by their name property, and a count of 2 becomes
     * AttachmentsCount "2".
     */
    constructor(trigger: DraftTrigger, saveType: DraftSaveType, attachmentsCount: Int) {
        this.type = 2
        this.event = ParameterizedEvent(key= "[app] Save as Draft successful on EditReport", map= mapOf("trigger" to trigger.name, "saveType" to saveType.name, "AttachmentsCount" to attachmentsCount.toString()))
    }

    // Selects which of the variants built by the constructors this instance holds
    val type: Int
    val event: ParameterizedEvent
}
