package app.analytics.event

// The event tracker under the name these callers import.
typealias Tracker2 = Tracker
