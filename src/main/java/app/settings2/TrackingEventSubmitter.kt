package app.settings2

// The company news event submitter under the name the company news fragment imports.
typealias TrackingEventSubmitter = tracking.TrackingEventSubmitter
