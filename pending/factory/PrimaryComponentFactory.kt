package factory

import component.PrimaryComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import t20.AppConfig

/**
 * Koin's definition of the [PrimaryComponent] singleton; [kind] 0 builds it from the configuration the root
 * scope holds.
 */
class PrimaryComponentFactory(val kind: Int) : (Scope, ParametersHolder) -> PrimaryComponent {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PrimaryComponent = PrimaryComponent(scope.get<AppConfig>())
}
