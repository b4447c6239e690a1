package app.di3

import ed0.p_2
import t20.AppConfig

class AuthDefinition(val service: ServiceLocator) : p_2<fi0.a_2, ci0.a_2, Any?> {
    override fun y(scope2: fi0.a_2, extras: ci0.a_2): Any? {
        // Fails with a cast exception unless settings.target is an AppConfig.
        return (service.settings.target as AppConfig).endpoint
    }
}
