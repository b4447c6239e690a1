/*
 * Describes the stages of sending a card back. Loading and Success carry the incoming history id,
 * and Error carries the API error payload.
 */
package app.virtualcard.sendback

import com.welrerio.domain.entity.IncomingHistoryId
import com.welrerio.flux.core.network.ApiErrorPayload

sealed class SendBackState {
    object Idle : SendBackState()
    data class Loading(val incomingHistoryId: IncomingHistoryId) : SendBackState()
    data class Success(val incomingHistoryId: IncomingHistoryId) : SendBackState()
    data class Error(val apiErrorPayload: ApiErrorPayload) : SendBackState()
    object Done : SendBackState()
}
