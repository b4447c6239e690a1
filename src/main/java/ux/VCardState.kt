/*
 * The vCard export is loading, has produced the wrapped file URI, or has failed with an API error
 * payload.
 */
package ux

import app.callbacks.IntPriorityQueue
import com.welrerio.flux.core.network.ApiErrorPayload
import tx.ErrorHolder

sealed class VCardState {
    object Loading : VCardState()
    data class Loaded(val exportableFileUri: IntPriorityQueue) : VCardState()
    class Error(
        override val error: ApiErrorPayload
    ) : VCardState(),
        ErrorHolder
}
