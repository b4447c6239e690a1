/*
 * Four screen events without data, each a singleton compared by identity.
 */
package display

sealed interface ScreenEvent {
    object ScreenEventPrimary : ScreenEvent
    object ScreenEventSecondary : ScreenEvent
    object ScreenEventTertiary : ScreenEvent
    object ScreenEventQuaternary : ScreenEvent
}
