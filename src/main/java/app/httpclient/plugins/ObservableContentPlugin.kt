/*
 * Lets a handler replace a request body after Ktor has rendered it into OutgoingContent, by
 * inserting its own phase right after Render.
 */
package app.httpclient.plugins

import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.http.content.OutgoingContent
import io.ktor.util.pipeline.PipelinePhase

public object ObservableContentPlugin :
    ClientHook<suspend (HttpRequestBuilder, OutgoingContent) -> OutgoingContent?> {

    override fun install(
        client: HttpClient,
        handler: suspend (HttpRequestBuilder, OutgoingContent) -> OutgoingContent?
    ) {
        val phase = PipelinePhase("ObservableContent")

        // Placing the phase after Render means the subject is already the rendered body when the
        // handler runs.
        client.requestPipeline.insertPhaseAfter(HttpRequestPipeline.Render, phase)
        client.requestPipeline.intercept(phase) { content ->
            // Only rendered bodies can be replaced; anything else passes through untouched
            if (content !is OutgoingContent) return@intercept
            // A null result from the handler leaves the body as it is; otherwise the replacement
            // continues down the pipeline.
            val observed = handler(context, content) ?: return@intercept
            proceedWith(observed)
        }
    }
}
