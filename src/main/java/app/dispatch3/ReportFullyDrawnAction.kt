/*
 * Wraps ComponentActivity.reportFullyDrawn as a function value that callers can invoke.
 */
package app.dispatch3

import androidx.activity.ComponentActivity

class ReportFullyDrawnAction(val activity: ComponentActivity) : () -> Unit {
    override fun invoke() {
        activity.reportFullyDrawn()
    }
}
