package app.progress

/**
 * Something shown while work runs for [owner]; app.ui.ViewActivityLambda (id 20) closes the owner
 * when the work is done and reports the event handled.
 */
class ProgressTarget(val owner: AutoCloseable)
