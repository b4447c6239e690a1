package refresh

import androidx.lifecycle.LifecycleOwner

/** A screen that loads its content again on request, in its own lifecycle scope (app.listeners2.DeferredAction, mode 1). */
interface RefreshHost : LifecycleOwner {
    suspend fun refresh()
}
