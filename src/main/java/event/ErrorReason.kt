package event

/** The smart-entry failure reason (app.analytics.event.DradeNorFailureReason). */
typealias ErrorReason = app.analytics.event.DradeNorFailureReason
