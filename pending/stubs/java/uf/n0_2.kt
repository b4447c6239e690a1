// Stand-in for Firebase Cloud Messaging's WithinAppServiceConnection under the shrinker's name (uf.n0_2; the
// messaging library is not served, see stubs/java/com/google/firebase/messaging/): its bind request [n0_2.a_2] holds
// the intent handed to the messaging service ([a_2.a]) and the task that completes once the service is done with it
// ([a_2.b]); the merged timeout runnable finishes a request the service took too long over.
package uf

import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class n0_2 {
    /** One intent handed to the messaging service; [task] completes when it has been handled. */
    class a_2(@JvmField val a: Intent) {
        @JvmField
        val b: TaskCompletionSource<Void?> = TaskCompletionSource()

        val task: Task<Void?> get() = b.task

        /** The service is done with the intent. */
        fun finish() {
            b.trySetResult(null)
        }
    }
}
