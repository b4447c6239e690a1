package app.di4

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import event.ApiClient
import app.signout.SignOutCauseHandler as ForceSignOutActionListener

class ForceSignOutObserver(
    val dispatcher: ApiClient,
    val listener: ForceSignOutActionListener
) : DefaultLifecycleObserver {
    /**
     * Adding the listener here and removing it in onDestroy ties its registration on the ApiClient
     * to the owner's lifecycle.
     */
    override fun onCreate(owner: LifecycleOwner) {
        dispatcher.listeners.add(listener)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        dispatcher.listeners.remove(listener)
    }
}
