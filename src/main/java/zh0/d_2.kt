package zh0

import org.koin.core.error.InstanceCreationException
import app.persondetail.databinding.h_2

internal class d_2<T>(definition: yh0.a_2) : b_2<T>(definition) {
    /**
     * Null means not created yet.
     */
    private var instance: T? = null

    /**
     * Once a value is cached it is returned without building again.
     */
    @Throws(InstanceCreationException::class)
    override fun a(context: h_2): T =
        if (instance == null) super.a(context) else instance ?: error("Single instance created couldn't return value")

    // Creates the instance on first access and returns the cached one afterwards
    @Throws(InstanceCreationException::class)
    override fun b(context: h_2): T {
        // Locking on this lets only one of several concurrent first callers build the instance.
        synchronized(this) {
            if (instance == null) {
                instance = a(context)
            }
        }
        return instance ?: error("Single instance created couldn't return value")
    }
}
