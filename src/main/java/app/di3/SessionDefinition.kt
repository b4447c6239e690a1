/*
 * Returns the base URL from the repository's config, cast to AppConfig; the Koin scope and
 * parameters passed in are not read.
 */
package app.di3

import kotlin.jvm.functions.Function2
import t20.AppConfig

class SessionDefinition(val locator: ServiceLocator) : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any?> {
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): Any? {
        return (locator.repository.config as AppConfig).baseUrl
    }
}
