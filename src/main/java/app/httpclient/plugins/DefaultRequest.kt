package app.httpclient.plugins

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMessageBuilder
import io.ktor.http.URLBuilder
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
                // Config is rebuilt and configure re-run for every request, so defaults reflect
                // state at send time.
                val defaults = Config().apply(plugin.configure)
                // appendMissing only adds headers the request lacks, so headers set on the request
                // win over defaults.
                context.headers.appendMissing(defaults.headers.build())
            }
        }
    }
}
