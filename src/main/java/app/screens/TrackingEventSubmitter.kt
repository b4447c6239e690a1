package app.screens

// The search result tabs' event submitter under the name these callers import.
typealias TrackingEventSubmitter = tracking.TrackingEventSubmitter
