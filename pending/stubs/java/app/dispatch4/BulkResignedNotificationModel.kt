package app.dispatch4

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.os.OperationCanceledException
import java.util.concurrent.Executor

/**
 * Stand-in for CameraX's camera2 interop control (`androidx.camera.camera2.interop.Camera2CameraControl`;
 * CameraX is not served, and the shrinker merged the class under this name): options are taken in
 * on its [executor]. No camera session runs on this machine, so an update is never applied to one:
 * the latest update's completer waits, and a newer update fails the one it replaces, as the library
 * does when options are updated again before they were applied.
 */
class BulkResignedNotificationModel(val executor: Executor) {

    private var pendingCompleter: CallbackToFutureAdapter.Completer<Void>? = null

    /** Holds [completer] for the options now pending; the one it replaces is cancelled. */
    fun addPendingOptions(completer: CallbackToFutureAdapter.Completer<Void>) {
        val replaced = pendingCompleter
        pendingCompleter = completer
        replaced?.setException(OperationCanceledException("Camera2CameraControl was updated with new options."))
    }
}
