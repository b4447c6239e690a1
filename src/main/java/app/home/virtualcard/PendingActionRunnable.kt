package app.home.virtualcard

import android.view.View
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the held cancellable continuation with Unit when run, but only while that continuation
 * is still active.
 */
class PendingActionRunnable(
    view: View,
    private val completion: CancellableContinuation<Unit>
) : Runnable {

    override fun run() {
        if (completion.isActive) {
            completion.resume(Unit)
        }
    }
}
