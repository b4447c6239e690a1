package analytics

// The tracker the object graph hands out (app.analytics.event.Tracker) under the name the person
// detail's click handler casts it to.
typealias AnalyticsTrackerImpl = app.analytics.event.Tracker
