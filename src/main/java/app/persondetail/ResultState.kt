/*
 * Tracks a load's progress as singleton stages; only Error carries data, its ApiErrorPayload.
 */
package app.persondetail

import com.welrerio.flux.core.network.ApiErrorPayload

sealed class ResultState {
    object Idle : ResultState()

    object Loading : ResultState()

    object Empty : ResultState()

    object Refreshing : ResultState()

    data class Error(val apiErrorPayload: ApiErrorPayload) : ResultState()

    object Complete : ResultState()
}
