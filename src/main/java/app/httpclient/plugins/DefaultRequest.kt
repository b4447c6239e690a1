/*
 * Fills each outgoing request with defaults from a configuration block: headers the request lacks,
 * a base URL when the request names no host, and attributes not already set. The block runs into a
 * fresh Config for every request in the Before phase, so defaults are rebuilt per call. Values set
 * on the request are kept, except protocol and port, which come from the base whenever the host is
 * empty.
 */
package app.httpclient.plugins

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMessageBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes

public class DefaultRequest(private val configure: Config.() -> Unit) {
    public class Config : HttpMessageBuilder {
        override val headers: HeadersBuilder = HeadersBuilder()

        public val url: URLBuilder = URLBuilder()

        public val attributes: Attributes = Attributes()
    }

    public companion object Plugin : HttpClientPlugin<Config, DefaultRequest> {
        override val key: AttributeKey<DefaultRequest> = AttributeKey("DefaultRequest")

        override fun prepare(block: Config.() -> Unit): DefaultRequest = DefaultRequest(block)

        override fun install(plugin: DefaultRequest, scope: HttpClient) {
            scope.requestPipeline.intercept(HttpRequestPipeline.Before) {
                val defaults = Config().apply(plugin.configure)
                context.headers.appendMissing(defaults.headers.build())
                mergeUrls(defaults.url, context.url)
                defaults.attributes.allKeys.forEach {
                    @Suppress("UNCHECKED_CAST")
                    val key = it as AttributeKey<Any>
                    // Copies only keys the request lacks, so attributes set on the request itself
                    // win.
                    if (!context.attributes.contains(key)) context.attributes.put(key, defaults.attributes[key])
                }
            }
        }

        private fun mergeUrls(base: URLBuilder, request: URLBuilder) {
            // A request that has its own host is treated as complete and left untouched.
            if (request.host.isNotEmpty()) return
            request.protocol = base.protocol
            request.host = base.host
            request.port = base.port
            if (request.user == null) request.user = base.user
            if (request.password == null) request.password = base.password
            val path = request.encodedPath
            // Example: base path /api/v1/users with request path items gives /api/v1/items. An
            // empty request path takes the base path, and one starting with / is kept as is.
            request.encodedPath = when {
                path.isEmpty() -> base.encodedPath
                path.startsWith("/") -> path
                else -> base.encodedPath.substringBeforeLast('/') + "/" + path
            }
            // Base query parameters are added only for names the request lacks, so a name present
            // in both keeps just the request's values.
            base.parameters.names().forEach { name ->
                if (!request.parameters.contains(name)) {
                    request.parameters.appendAll(name, base.parameters.getAll(name).orEmpty())
                }
            }
        }
    }
}
