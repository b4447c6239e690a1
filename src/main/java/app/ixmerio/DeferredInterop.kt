package app.ixmerio

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred

/**
 * Gives this [Deferred] as a [ListenableFuture].
 */
public fun Deferred<*>.asListenableFuture(): ListenableFuture<Any?> =
    CallbackToFutureAdapter.getFuture(
        SaveUrlMenuHandler(
            target = this,
            personId = "Deferred.asListenableFuture"
        )
    )
