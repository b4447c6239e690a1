/*
 * Builds one Ktor HttpClient from the given options and config, then installs the header
 * interceptor on it before exposing it as client.
 */
package app.network.client

import apiconfig.ApiConfig
import apiconfig.RequestHeaderSource
import apioption.ClientOptions
import clientsetup.ClientSetup
import io.ktor.client.HttpClient

class ApiClientFactory(
    apiConfig: ApiConfig,
    headerSource: RequestHeaderSource,
    clientOptions: ClientOptions,
) {
    val client: HttpClient = HttpClient(ClientSetup(clientOptions, 1, apiConfig)).apply {
        applyRequestHeaderAppendSetting(headerSource)
    }
}
