/*
 * Holds the Context and the shared geocoding timeout, and creates a fresh action for each navigate
 * call.
 */
package app.toolbar

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

class NavigateToMapHelper(
    val context: Context
) {
    companion object {
        /**
         * 10 seconds, which is 10000 ms, passed to withTimeout in the action.
         */
        internal val timeoutMillis: Long = TimeUnit.SECONDS.toMillis(10)
    }

    /**
     * Suspends until geocoding and intent dispatch have finished.
     */
    suspend fun navigate(lifecycleOwner: LifecycleOwner, address: String, onIntent: (Intent) -> Unit) {
        NavigateToMapAction(this, lifecycleOwner, address, onIntent)()
    }
}
