/*
 * Chooses by kind between returning the page size read from the company API's receiver as
 * AppConfig and appending one header name with its values to an HttpRequestBuilder target.
 */
package app.di3

import kotlin.jvm.functions.Function2
import io.ktor.client.request.HttpRequestBuilder
import t20.AppConfig

// kind 0 resolves a config value; any other kind appends header values to the target
class ListenerDefinition(
    val kind: Int,
    val target: Any
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val scope = p1 as org.koin.core.scope.Scope
                val parameters = p2 as org.koin.core.parameter.ParametersHolder
                return ((this.target as ServiceLocator).companyApi.receiver as AppConfig).pageSize
            }
            else -> {
                (this.target as HttpRequestBuilder).headers.appendAll(p1 as String, p2 as List<String>)
                // Returns Unit so both branches fit the Any? result.
                return Unit
            }
        }
    }
}
