package analytics

// The screen-view event (variant 6 is the face photo viewer) under the name the viewer imports.
typealias ScreenViewEvent = app.analytics.event.ScreenEvent
