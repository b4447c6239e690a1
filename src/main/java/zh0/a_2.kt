package zh0

import org.koin.core.error.InstanceCreationException
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.InstanceContext
import org.koin.core.instance.InstanceFactory
import org.koin.core.scope.Scope

internal class a_2<T>(definition: BeanDefinition<T>) : InstanceFactory<T>(definition) {

    /**
     * Delegates to create(context) on every call and keeps no value between calls.
     */
    @Throws(InstanceCreationException::class)
    override fun get(context: InstanceContext): T = create(context)

    // A factory keeps nothing, so there is nothing created or to drop.
    override fun isCreated(context: InstanceContext?): Boolean = false

    override fun drop(scope: Scope?) = Unit

    override fun dropAll() = Unit
}
