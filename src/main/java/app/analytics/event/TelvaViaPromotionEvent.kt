/*
 * Wraps one of three ParameterizedEvents, each built by its own constructor, which also sets type
 * to 0, 1 or 2. The getters and accepts branch on type, but all branches return the wrapped
 * event's key, its properties, or true.
 */
package app.analytics.event

import com.google.common.collect.ImmutableMap

class TelvaViaPromotionEvent: TrackingEvent {
    /**
     * Type 2, from the NavigationSource constructor, lands in else with the same result.
     */
    override val key get() = when(this.type) {
        0 -> this.event.key
        1 -> this.event.key
        else -> this.event.key
    }

    override val properties get() = when(this.type) {
        0 -> this.event.properties
        1 -> this.event.properties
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
            else -> {
                return true
            }
        }
    }

    constructor(attachmentMethod: AttachmentMethod, attachmentCount: Int) {
        this.type = 0
        this.event = ParameterizedEvent(key= "[app] Add Attachment on EditReport", map= mapOf("Method" to attachmentMethod.name, "AttachmentCount" to attachmentCount.toString()))
    }

    /**
     * For example, a count of 3 is stored as SuggestedTelvaViaCount "3".
     */
    constructor(suggestedTelvaViaCount: Int) {
        this.type = 1
        this.event = ParameterizedEvent(key= "[app] Tap Confirmation Button on Suggested TelvaVia Promotion View", map= buildMap<String, String> {
            put("SuggestedTelvaViaCount", suggestedTelvaViaCount.toString())
        })
    }

    /**
     * A null navigationSource is kept as the text "null" by Kotlin's toString on a nullable
     * receiver.
     */
    constructor(navigationSource: NavigationSource?) {
        this.type = 2
        this.event = ParameterizedEvent(key= "[app] Show Smart Entry Guidance on Digitizing Ecard", map= ImmutableMap.of("navigationSource", navigationSource.toString()))
    }

    // Selects which of the variants built by the constructors this instance holds
    val type: Int
    val event: ParameterizedEvent
}
