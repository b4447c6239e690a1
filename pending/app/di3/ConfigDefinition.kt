package app.di3

import ed0.p_2
import t20.AppConfig

class ConfigDefinition(val service: ServiceLocator) : p_2<fi0.a_2, ci0.a_2, Any?> {
    override fun y(scope2: fi0.a_2, extras: ci0.a_2): Any? {
        return (service.profileApi.target as AppConfig).timeoutMillis
    }
}
