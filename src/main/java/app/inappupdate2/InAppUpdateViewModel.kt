/*
 * Flux store holding the current update action, exposed to the home tab as LiveData. Its
 * EventHandler is registered with the AppUpdateManager on construction and unregistered in
 * onCleared, so the listener lives exactly as long as the ViewModel. The factory passes its
 * dispatcher, scope and manager to each instance it creates.
 */
package app.inappupdate2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.flux.ActivityScope
import app.flux.Dispatcher
import app.flux.FluxStore
import app.flux.action.Action
import app.update.action.UpdateAction
import com.google.android.play.core.appupdate.AppUpdateManager

/**
 * Holds the latest in-app update action. It starts as Later and is replaced by each
 * InAppUpdateAction payload.
 */
internal class InAppUpdateViewModel(
    dispatcher: Dispatcher,
    storeConfig: ActivityScope,
    val appUpdateManager: AppUpdateManager
) : FluxStore<UpdateAction>(dispatcher, storeConfig) {

    private val listener: EventHandler = EventHandler(this)

    /** The state, as the home tab follows it. */
    val updateState: androidx.lifecycle.LiveData<UpdateAction> get() = liveData

    init {
        // Observers see Later until the first InAppUpdateAction arrives.
        setState(UpdateAction.Later)
        appUpdateManager.registerListener(listener)
    }

    override fun onCleared() {
        super.onCleared()
        appUpdateManager.unregisterListener(listener)
    }

    /**
     * Every action other than InAppUpdateAction leaves the state unchanged.
     */
    override fun onAction(action: Action) {
        if (action is InAppUpdateAction) {
            setState(action.payload)
        }
    }

    class ViewModelFactory(
        private val dispatcher: Dispatcher,
        private val storeConfig: ActivityScope,
        private val appUpdateManager: AppUpdateManager
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass == InAppUpdateViewModel::class.java) {
                @Suppress("UNCHECKED_CAST")
                return InAppUpdateViewModel(dispatcher, storeConfig, appUpdateManager) as T
            }
            // This factory builds only InAppUpdateViewModel; any other class fails here.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
