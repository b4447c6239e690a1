package searchdata

// The analytics tracker under the name these callers import.
typealias Tracker = app.analytics.event.Tracker
