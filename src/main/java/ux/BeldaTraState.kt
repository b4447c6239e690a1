/*
 * The screen is loading, has failed with an API error payload, or is ready with the built
 * BeldaTra.
 */
package ux

import app.binding.BeldaTra
import com.welrerio.flux.core.network.ApiErrorPayload
import tx.ErrorHolder

sealed class BeldaTraState {
    object Loading : BeldaTraState()

    class Error(
        override val error: ApiErrorPayload
    ) : BeldaTraState(),
        ErrorHolder

    data class Ready(val beldaTra: BeldaTra) : BeldaTraState()
}
