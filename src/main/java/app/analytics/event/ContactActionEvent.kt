/*
 * Wraps one of five analytics events. Each constructor builds a ParameterizedEvent with a fixed
 * key and a map of string properties, and tags it with a type number from 0 to 4. The key and
 * properties getters and accepts all branch on that number. Every branch returns the wrapped
 * event's key, its properties, or true, so the type never changes what a tracker receives.
 */
package app.analytics.event

import com.google.common.collect.ImmutableMap

class ContactActionEvent: TrackingEvent {
    /**
     * Type 4, set by the Boolean constructor, falls into else here and gets the same key as every
     * other type.
     */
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

    /**
     * Returns true for every type, so no tracker is ever refused this event.
     */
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

    constructor(callType: CallType) {
        this.type = 1
        this.event = ParameterizedEvent(key= "[app] Tap call button on call history", map= mapOf("callType" to callType.value))
    }

    constructor(suggestedTelvaViaCount: Int) {
        this.type = 0
        this.event = ParameterizedEvent(key= "[app] Show Suggested TelvaVia Icon on TelvaVia List", map= buildMap<String, String> {
            put("SuggestedTelvaViaCount", suggestedTelvaViaCount.toString())
        })
    }

    /**
     * isMe true gives ColleagueType "ME" and false gives "OTHER_COLLEAGUE". MailActionType is
     * always "START_MAIL_APP".
     */
    constructor(isMe: Boolean) {
        this.type = 4
        this.event = ParameterizedEvent(key= "[app] Tap Mail on User Detail Header", map= mapOf("ColleagueType" to if(isMe) "ME" else "OTHER_COLLEAGUE", "MailActionType" to "START_MAIL_APP"))
    }

    /**
     * A null callNumberType is not rejected: Kotlin's toString on a null receiver stores the text
     * "null".
     */
    constructor(isPrefix: Boolean, callNumberType: CallNumberType?) {
        this.type = 3
        this.event = ParameterizedEvent(key= "[app] Tap Prefix Confirm Dialog Number on Person Detail Header", map= mapOf("isPrefix" to isPrefix.toString(), "callNumberType" to callNumberType.toString()))
    }

    constructor(clipboardItemType: ClipboardItemType) {
        this.type = 2
        this.event = ParameterizedEvent(key= "[app] Long Tap Clipboard Copy on Company Information", map= ImmutableMap.of("itemType", clipboardItemType.toString()))
    }

    // Selects which of the variants built by the constructors this instance holds
    val type: Int
    val event: ParameterizedEvent
}
