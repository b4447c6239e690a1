/*
 * Closed set of network request statuses, all singletons except Error, which carries the API error
 * payload.
 */
package app.persondetail

import com.welrerio.flux.core.network.ApiErrorPayload

sealed class NetworkState {
    object Initial : NetworkState()
    object Done : NetworkState()
    object Retry : NetworkState()
    object Cancelled : NetworkState()
    object Disconnected : NetworkState()
    object Unknown : NetworkState()
    data class Error(val apiErrorPayload: ApiErrorPayload) : NetworkState()
}
