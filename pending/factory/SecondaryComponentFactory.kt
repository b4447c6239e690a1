package factory

import component.SecondaryComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import t20.AppConfig

/**
 * Koin's definition of the [SecondaryComponent] singleton; [kind] 0 builds it from the configuration the root
 * scope holds.
 */
class SecondaryComponentFactory(val kind: Int) : (Scope, ParametersHolder) -> SecondaryComponent {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SecondaryComponent = SecondaryComponent(scope.get<AppConfig>())
}
