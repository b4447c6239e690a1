/*
 * A Runnable that, when run, resumes the waiting coroutine with Unit unless it has already been
 * cancelled or resumed.
 */
package app.home.virtualcard

import android.view.View
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class DeferredViewRunnable(
    view: View,
    private val completion: CancellableContinuation<Unit>
) : Runnable {

    override fun run() {
        // The isActive guard keeps a late run from resuming a continuation a second time, which
        // would throw.
        if (completion.isActive) {
            completion.resume(Unit)
        }
    }
}
