/*
 * Builds tracking events with one key and one string property, picking one of three fixed keys by
 * which secondary constructor is called. Each constructor stores a variant number beside the
 * event, and key and properties read straight from that stored event.
 */
package app.analytics.event

import com.google.common.collect.ImmutableMap

class ClipboardCopyEvent2 private constructor(
    private val variant: Int,
    private val event: ParameterizedEvent
) : TrackingEvent {
    /**
     * A null itemType still yields an entry, since Kotlin's toString on a null receiver gives
     * "null".
     */
    constructor(
        itemType: ClipboardItemType3?
    ) : this(
        variant = 1, event = ParameterizedEvent(
            key = "[app] Long Tap Clipboard Copy on User Detail Basic Information Tab",
            map = ImmutableMap.of("itemType", itemType.toString()))
    )
    constructor() : this(
        variant = 0, event = ParameterizedEvent(
            key = "[app] Unlock on ScreenLock",
            map = ImmutableMap.of("authenticationType", "biometric"))
    )
    constructor(
        isBothSides: Boolean
    ): this(
        variant = 2, event = ParameterizedEvent(
            key = "[app] Take New TelvaVia on Ecard Shooting",
            map = ImmutableMap.of("isBothSides", isBothSides.toString()))
    )

    override fun accepts(tracker: Tracker): Boolean = true
    override val properties: Map<String, String> get() = this.event.map
    override val key: String get() = this.event.key
}
