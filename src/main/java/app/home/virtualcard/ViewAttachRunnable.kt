package app.home.virtualcard

import android.view.View
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * When run, wakes the suspended coroutine once with Unit, and does nothing if it was cancelled or
 * resumed before.
 */
class ViewAttachRunnable(
    view: View,
    private val completion: CancellableContinuation<Unit>
) : Runnable {

    override fun run() {
        if (completion.isActive) {
            completion.resume(Unit)
        }
    }
}
