package tracking

// The tracker that the object graph hands out, under the name these screens import.
typealias Tracker = app.analytics.event.Tracker
