package app.di3

import ed0.p_2
import t20.AppConfig

class SessionDefinition(val locator: ServiceLocator) : p_2<fi0.a_2, ci0.a_2, Any?> {
    override fun y(scope2: fi0.a_2, extras: ci0.a_2): Any? {
        // Fails with a cast exception unless repository.config is an AppConfig.
        return (locator.repository.config as AppConfig).baseUrl
    }
}
