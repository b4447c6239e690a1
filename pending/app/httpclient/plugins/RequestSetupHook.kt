package app.httpclient.plugins

import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestPipeline

/**
 * Runs the handler around the setup of each request (the request pipeline's first phase). The
 * handler gets the request being built and goes on with the pipeline through proceed.
 */
public object RequestSetupHook :
    ClientHook<suspend (HttpRequestBuilder, suspend () -> Unit) -> Unit> {

    override fun install(
        client: HttpClient,
        handler: suspend (HttpRequestBuilder, suspend () -> Unit) -> Unit
    ) {
        client.requestPipeline.intercept(HttpRequestPipeline.Before) {
            handler(context) { proceed() }
        }
    }
}
