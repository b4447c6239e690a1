/*
 * Reports upload and download progress for any request that carries a listener under one of the
 * two attribute keys below. Outgoing bodies are wrapped in ObservableContent through
 * ObservableContentPlugin, after rendering. Incoming raw content is wrapped in an observable
 * channel, and the call is rebuilt around it. Requests without a listener are left as they are.
 */
package app.httpclient.plugins

import io.ktor.client.content.ObservableContent
import io.ktor.client.content.ProgressListener
import io.ktor.client.plugins.api.ClientPlugin
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.observer.wrapWithContent
import io.ktor.client.utils.observable
import io.ktor.http.contentLength
import app.util3.AttributeKey
import io.ktor.utils.io.InternalAPI

public val uploadProgressListenerKey: AttributeKey<ProgressListener> =
    AttributeKey<ProgressListener>("UploadProgressListenerAttributeKey")

public val downloadProgressListenerKey: AttributeKey<ProgressListener> =
    AttributeKey<ProgressListener>("DownloadProgressListenerAttributeKey")

@OptIn(InternalAPI::class)
public val bodyProgressPlugin: ClientPlugin<ProgressPluginConfig> =
    createClientPlugin("BodyProgress", ::ProgressPluginConfig) {
        on(ObservableContentPlugin) { request, content ->
            val listener = request.attributes.getOrNull(uploadProgressListenerKey) ?: return@on null
            ObservableContent(content, request.executionContext, listener)
        }

        on(AfterReceiveHook) { response ->
            val listener = response.call.request.attributes.getOrNull(downloadProgressListenerKey)
                ?: return@on null
            val observedChannel = response.rawContent.observable(
                response.coroutineContext,
                response.contentLength(),
                listener
            )
            // wrapWithContent builds a new call whose response reads from the observed channel, so
            // progress is reported as downstream code consumes the body.
            response.call.wrapWithContent(observedChannel).response
        }
    }
