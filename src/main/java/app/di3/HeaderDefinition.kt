/*
 * Two-argument function that, by kind, either returns the retry count from the cache store's
 * AppConfig target, leaving scope and parameters unused, or copies one header name with its values
 * into a StringValuesBuilder target.
 */
package app.di3

import kotlin.jvm.functions.Function2
import t20.AppConfig
import io.ktor.http.HttpHeaders
import io.ktor.util.StringValuesBuilder

class HeaderDefinition(
    val kind: Int,
    val target: Any
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val target = this.target
        when (this.kind) {
            0 -> {
                val scope = p1 as org.koin.core.scope.Scope
                val parameters = p2 as org.koin.core.parameter.ParametersHolder
                return ((target as ServiceLocator).cacheStore.target as AppConfig).retryCount
            }
            else -> {
                val name = p1 as String
                val values = p2 as List<String>
                val headerNames: List<String> = HttpHeaders.UnsafeHeadersList
                // Content-Encoding and Content-Length are not copied
                val blocked = name.equals("Content-Encoding", ignoreCase = true) ||
                    name.equals("Content-Length", ignoreCase = true)
                // The name check ignores case, so "content-length" is skipped too; any other name,
                // even one already present, gets its values appended to those there.
                if (!blocked) {
                    (target as StringValuesBuilder).appendAll(name, values)
                }
                return Unit
            }
        }
    }
}
