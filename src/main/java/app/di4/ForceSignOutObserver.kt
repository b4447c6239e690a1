package app.di4

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.i_2
import api.ApiClient
import signout.ForceSignOutActionListener

class ForceSignOutObserver(
    val dispatcher: ApiClient,
    val listener: ForceSignOutActionListener
) : i_2 {
    /**
     * Adding the listener here and removing it in onDestroy ties its registration on the ApiClient
     * to the owner's lifecycle.
     */
    override fun l(owner: LifecycleOwner) {
        dispatcher.listeners.add(listener)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        dispatcher.listeners.remove(listener)
    }
}
