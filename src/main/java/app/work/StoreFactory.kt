package app.work

import androidx.lifecycle.ViewModelStoreOwner
import screeninstance.ScreenInstanceId

/** A store of the flux framework, as the store factories hand them out. */
typealias Store = screeninstance.FluxStore<*>

/**
 * Creates the stores of the classes it lists for a screen instance. [variant] tells the factories
 * of one screen apart.
 */
abstract class StoreFactory(val variant: Int) {

    /** The store classes this factory creates. */
    abstract fun getClasses(): List<Class<out Store>>

    /** The store for the screen instance [selfId], or null when this factory has none for [screenClass]. */
    abstract fun getInstance(selfId: ScreenInstanceId, screenClass: Class<out ViewModelStoreOwner>): Store?
}
