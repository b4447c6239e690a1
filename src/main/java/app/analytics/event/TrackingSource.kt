package app.analytics.event

// The screen a search event reports as its source, under the name the mention screen imports.
typealias TrackingSource = ScreenContext
