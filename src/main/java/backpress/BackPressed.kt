package backpress

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A screen whose inner screens may take the back press first: the callback answers true when it
 * consumed the press.
 */
interface BackPressedRegistrar {
    fun addBackPressedCallback(lifeCycleOwner: LifecycleOwner, callback: () -> Boolean)
}

/**
 * Holds the back press callback registered last; it is dropped when its owner is destroyed.
 */
class BackPressedHandler {
    var handler: (() -> Boolean)? = null
        private set

    fun addBackPressedCallback(lifeCycleOwner: LifecycleOwner, callback: () -> Boolean) {
        handler = callback
        lifeCycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (handler === callback) handler = null
            }
        })
    }
}
