/*
 * Hooks the client's HttpSend pipeline so header values are read from the source on each send, not
 * once when the client is built.
 */
package app.network.client

import apiconfig.RequestHeaderSource
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import kotlinx.datetime.Clock

// 送信するすべてのリクエストに共通ヘッダーと端末認証ヘッダーを付与する
fun HttpClient.applyRequestHeaderAppendSetting(deviceInfo: RequestHeaderSource) {
    // plugin() requires HttpSend to be installed, which HttpClient does by default.
    plugin(HttpSend).intercept { request ->
        request.headers.apply {
            // Indexed assignment replaces any existing value for each name, so these override
            // headers the caller set.
            this["Accept-Language"] = deviceInfo.acceptLanguage()
            this["Authorization"] = deviceInfo.authorization()
            this["User-Agent"] = deviceInfo.userAgent()
            this["X-LKClient"] = deviceInfo.lkClient()
            this["X-LK-DEVICE-LOGGING-ID"] = deviceInfo.deviceLoggingId().value
        }

        val now = Clock.System.now()
        // The current time is handed to the source for signing; when it returns null the three
        // device headers are left off.
        deviceInfo.deviceAuthorization(now)?.let { deviceInfoHeaderValue ->
            request.headers.apply {
                this["X-LK-DEVICE-ID"] = deviceInfoHeaderValue.deviceId
                this["X-LK-DEVICE-SIGNED-TIMESTAMP"] = deviceInfoHeaderValue.signedTimestamp
                this["X-LK-DEVICE-AUTHORIZATION"] = deviceInfoHeaderValue.authorization
            }
        }
        // The call that goes on through the send chain is what the interceptor returns.
        execute(request)
    }
}
