/*
 * Runs one of two deferred actions on whatever executor it is posted to. Type 0 passes the stored
 * completer to the model's addPendingOptions. Any other type passes operationType to owner's c
 * method.
 */
package app.dispatch4

import android.util.Log
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.c_2
import androidx.fragment.app.u_2

public class OperationRunnable(val owner: Any, val type: Int, val operationType: Any) : Runnable {

    override fun run() {
        when (this.type) {
            // CallbackAdapter posts this runnable with type 0, so the completer reaches
            // addPendingOptions on the model's executor thread.
            0 -> {
                (this.owner as BulkResignedNotificationModel).addPendingOptions(
                    this.operationType as CallbackToFutureAdapter.Completer<Void>
                )
            }
            else -> {
                val operation: u_2.c_2 = this.owner as u_2.c_2
                val effect: c_2.g_2 = this.operationType as c_2.g_2
                if (Log.isLoggable("FragmentManager", 2)) {
                    operation.toString()
                }

                operation.c(effect)
            }
        }

    }

}
