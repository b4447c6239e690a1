package zh0

import org.koin.core.error.InstanceCreationException
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.InstanceContext
import org.koin.core.instance.InstanceFactory
import org.koin.core.scope.Scope

internal class d_2<T>(definition: BeanDefinition<T>) : InstanceFactory<T>(definition) {
    /**
     * Null means not created yet.
     */
    private var instance: T? = null

    /**
     * Once a value is cached it is returned without building again.
     */
    @Throws(InstanceCreationException::class)
    override fun create(context: InstanceContext): T =
        if (instance == null) super.create(context) else instance ?: error("Single instance created couldn't return value")

    // Creates the instance on first access and returns the cached one afterwards
    @Throws(InstanceCreationException::class)
    override fun get(context: InstanceContext): T {
        // Locking on this lets only one of several concurrent first callers build the instance.
        synchronized(this) {
            if (instance == null) {
                instance = create(context)
            }
        }
        return instance ?: error("Single instance created couldn't return value")
    }

    override fun isCreated(context: InstanceContext?): Boolean = instance != null

    // Dropping forgets the cached instance, so the next get builds a new one.
    override fun drop(scope: Scope?) {
        instance = null
    }

    override fun dropAll() = drop(null)
}
