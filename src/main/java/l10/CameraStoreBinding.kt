package l10

import app.dispatch3.Dispatcher
import app.work.WorkContinuation

/**
 * Holds the [Dispatcher] of the camera screen.
 *
 * @param store [Dispatcher] of the camera screen.
 */
internal class CameraStoreBinding(private val store: Dispatcher) : WorkContinuation() {
    /** The screen's dispatcher, which the camera fragment dispatches the open-failed state to. */
    val dispatcher: Dispatcher get() = store
}
