package app.di3

import kotlin.jvm.functions.Function2
import t20.AppConfig

class NetworkDefinition(val service: ServiceLocator) : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any?> {
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): Any? {
        // Fails with a cast exception unless clock.receiver is an AppConfig.
        return (service.clock.receiver as AppConfig).environment
    }
}
