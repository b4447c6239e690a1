package app.analytics.event

import com.google.common.collect.ImmutableMap

/**
 * The result of a lock screen, keyed by [kind]: 2 is an unlock by passcode (the biometric unlock
 * is ClipboardCopyEvent2's no-argument form).
 */
class ResultAction(kind: Int) : TrackingEvent {
    private val event = when (kind) {
        2 -> ParameterizedEvent(
            key = "[app] Unlock on ScreenLock",
            map = ImmutableMap.of("authenticationType", "passcode"),
        )
        else -> ParameterizedEvent(key = "[app] Show Result on ScreenLock", map = ImmutableMap.of())
    }

    override val key: String get() = event.key
    override val properties: Map<String, String> get() = event.map
}
