/*
 * A Runnable that does one of four unrelated actions, chosen by kind when run. It can notify
 * execution callbacks for a work id, remove a record from two collections, delete a messaging
 * token into a task result, or update a camera session and forward its outcome. target and
 * argument are stored untyped and cast only inside run, so a type mismatch shows up as a
 * ClassCastException at run time, not at construction.
 */
package app.work.scheduling

import androidx.fragment.app.u_2
import androidx.work.impl.Processor
import app.camera2.CameraController
import app.camera.SessionUpdateResolver
import app.camera.executor.CameraExecutors
import app.camera.futures.FutureChains
import app.concurrent.CallbackFutures
import app.messaging.MessagingMetadata
import app.tasks.TaskResultSource
import app.work.model.WorkId
import com.google.firebase.messaging.FirebaseMessaging

class SystemTask(target: Any, kind: Int, argument: Any) : Runnable {

    val kind: Int
    val target: Any
    val argument: Any

    init {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    override fun run() {
        // Any kind outside 0 to 2, such as 3 or -1, falls through to the camera branch.
        when (kind) {
            0 -> {
                val processor = target as Processor
                val workId = argument as WorkId
                // Every element of processor.j receives onExecuted(workId, false) while
                // processor.k's monitor is held.
                synchronized(processor.k) {
                    val iterator = processor.j.iterator()
                    while (iterator.hasNext()) {
                        (iterator.next() as ExecutionCallback).onExecuted(workId, false)
                    }
                }
            }

            1 -> {
                val controller = target as u_2
                val record = argument as u_2.b_2
                controller.b.remove(record)
                controller.c.remove(record)
            }

            2 -> {
                val taskSource = argument as TaskResultSource
                val obj = target
                val firebaseMessaging = obj as FirebaseMessaging
                try {
                    val firebaseInstallationsApi = firebaseMessaging.b
                    MessagingMetadata.getDefaultSenderId(firebaseMessaging.a)
                    firebaseInstallationsApi.deleteToken()
                    taskSource.setResult(null)
                } catch (e: Exception) {
                    // Any Exception from the calls above goes to the task source instead of
                    // propagating, so exactly one of setResult or setException is called.
                    taskSource.setException(e)
                }
            }

            else -> {
                val controller = target as CameraController
                val sessionUpdateId = controller.updateSessionConfig()
                FutureChains.propagate(
                    true,
                    CallbackFutures.getFuture(SessionUpdateResolver(controller, sessionUpdateId)),
                    argument as CallbackFutures.Completer<Any?>,
                    CameraExecutors.directExecutor()
                )
            }
        }
    }
}
