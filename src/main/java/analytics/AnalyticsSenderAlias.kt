package analytics

// The tracker under the name the suggested card screen injects.
typealias AnalyticsSender = app.analytics.event.Tracker
