package app.dispatch3

import androidx.activity.ComponentActivity as ActivityHost

/**
 * Wraps reportFullyDrawn as a () -> Unit so it can be passed where a function value is expected.
 */
class ReportFullyDrawnAction(val activity: ActivityHost) : () -> Unit {
    override fun invoke() {
        activity.reportFullyDrawn()
    }
}
