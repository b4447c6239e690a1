package factory

import component.BaseComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import t20.AppConfig

/**
 * Koin's definition of the [BaseComponent] singleton; [kind] 0 builds it from the configuration the root
 * scope holds.
 */
class BaseComponentFactory(val kind: Int) : (Scope, ParametersHolder) -> BaseComponent {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BaseComponent = BaseComponent(scope.get<AppConfig>())
}
