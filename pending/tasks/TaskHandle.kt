package tasks

import kotlinx.coroutines.Job

/** A started background task, kept so that its owner can cancel it. */
class TaskHandle(private val job: Job) {
    /** Cancels the task; a task already finished is left as it is. */
    fun cancel() = job.cancel()
}
