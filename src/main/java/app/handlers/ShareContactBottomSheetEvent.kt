package app.handlers

import app.analytics.event.TrackingEvent

/**
 * Taps on the contact share bottom sheet, as the sheet reports them to the tracker; every tracker
 * receives them.
 */
sealed class ShareContactBottomSheetEvent(override val key: String) : TrackingEvent {
    override val properties: Map<String, String>
        get() = emptyMap()

    /** The sheet's close button was tapped. */
    data object CloseButton : ShareContactBottomSheetEvent("[app] Tap Close Button on Contact Share Menu")
}
