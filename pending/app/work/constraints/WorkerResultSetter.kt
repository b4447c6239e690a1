package app.work.constraints

import androidx.work.d_2
import androidx.work.impl.workers.ConstraintTrackingWorker

/**
 * Completes the worker's future while holding its lock: with a retry result when the worker's
 * flag is set, otherwise with [result].
 */
class WorkerResultSetter(
    private val worker: ConstraintTrackingWorker,
    private val result: je.b_2
) : Runnable {

    override fun run() {
        // The flag check and the completion share one synchronized block, so no other holder of
        // this monitor runs between them.
        synchronized(worker.f) {
            if (worker.g) {
                // reads the file-level value, which also runs that file's initialiser
                DEFAULT_VALUE
                worker.h.j(d_2.a_2.b_2())
            } else {
                worker.h.l(result)
            }
        }
    }
}
