package app.event

/** What happened on a screen, carried to its stores by [app.action.ScreenAction]. */
sealed interface ScreenEvent {
    /** The screen's one event was triggered (`SwitchInvoker` kind 6). */
    data object Triggered : ScreenEvent
}
