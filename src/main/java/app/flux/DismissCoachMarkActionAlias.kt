package app.flux

/** The coach-mark dismissing action creator (flux.DismissCoachMarkAction). */
typealias DismissCoachMarkAction = flux.DismissCoachMarkAction
