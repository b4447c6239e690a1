package clientsetup

import apiconfig.ApiConfig
import apioption.ClientOptions
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json

/**
 * The configuration of the Ktor API client (ApiClientFactory passes kind 1, the API client): JSON
 * bodies read with the options' Json, and every request under the API base URL. Status codes are
 * left to the callers, which map them to their results.
 */
class ClientSetup(
    private val options: ClientOptions,
    private val kind: Int,
    private val apiConfig: ApiConfig,
) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) {
        config.install(ContentNegotiation) { json(options.json) }
        // Read per request, so a changed base URL setting applies to the next call.
        config.defaultRequest { url(apiConfig.baseUrlProvider.name) }
    }
}
