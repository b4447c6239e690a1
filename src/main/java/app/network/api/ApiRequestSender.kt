/*
 * Sends a string body to an API URL and suspends until a string returns.
 */
package app.network.api

interface ApiRequestSender {
    suspend fun sendRequest(apiUrl: String, requestBody: String): String
}
