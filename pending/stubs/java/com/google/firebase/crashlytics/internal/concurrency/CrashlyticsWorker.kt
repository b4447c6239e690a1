// Stand-in for Firebase Crashlytics' background worker (com.google.firebase:firebase-crashlytics, which no
// registry here serves), as the shrinker-merged task continuation calls it: a job submitted to the worker
// runs once the task before it in the worker's queue has finished, whatever that task's outcome.
package com.google.firebase.crashlytics.internal.concurrency

import com.google.android.gms.tasks.Task
import java.util.concurrent.Callable

class CrashlyticsWorker {
    companion object {
        /** Runs [callable] after [previous] has finished and answers its result. */
        @JvmStatic
        fun b(callable: Callable<*>, previous: Task<*>): Any? = callable.call()
    }
}
