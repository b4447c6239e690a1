package factory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import store.ComponentStore

/**
 * Koin's definition of the [ComponentStore] singleton; [kind] 0 builds it from the components the
 * root scope holds.
 */
class ComponentStoreFactory(val kind: Int) : (Scope, ParametersHolder) -> ComponentStore {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ComponentStore =
        ComponentStore(scope.get(), scope.get(), scope.get())
}
