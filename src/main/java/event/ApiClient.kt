/*
 * Keeps listeners in a copy-on-write list. Each published action goes to the main thread's queue
 * in a DispatchTask built from this client, the number 2 and the action, so publish returns before
 * it is handled.
 */
package event

import android.os.Handler
import android.os.Looper
import app.work.scheduling.DispatchTask
import java.util.concurrent.CopyOnWriteArrayList

class ApiClient {
    val listeners: CopyOnWriteArrayList<EventListener> = CopyOnWriteArrayList()

    interface EventListener {
        fun onEvent(action: Action)
    }

    fun publish(action: Action) {
        // delivered on the main thread
        Handler(Looper.getMainLooper()).post(DispatchTask(this@ApiClient, 2, action))
    }
}
