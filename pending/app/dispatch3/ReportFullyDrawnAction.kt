package app.dispatch3

/**
 * Wraps reportFullyDrawn as a () -> Unit so it can be passed where a function value is expected.
 */
class ReportFullyDrawnAction(val activity: ActivityHost) : () -> Unit {
    override fun invoke() {
        activity.reportFullyDrawn()
    }
}
