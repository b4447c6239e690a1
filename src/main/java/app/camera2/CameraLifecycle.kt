package app.camera2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * The lifecycle the camera's use cases are bound to: it follows the one of the screen that shows
 * the preview, and the capture steps stop and restart it through [lifecycleRegistry] while a
 * picture is processed.
 */
class CameraLifecycle(private val owner: LifecycleOwner) : LifecycleOwner {
    val lifecycleRegistry = LifecycleRegistry(this)

    init {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            // A destroyed registry takes no more events.
            if (lifecycleRegistry.currentState != Lifecycle.State.DESTROYED) {
                lifecycleRegistry.handleLifecycleEvent(event)
            }
        })
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
}
