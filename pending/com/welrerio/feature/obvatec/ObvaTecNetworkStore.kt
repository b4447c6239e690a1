package com.welrerio.feature.obvatec

import action.Action
import obvatec.action.ObvaTecGaldaRiaFetchAction
import obvatec.action.ObvaTecGaldaRiaFetchActionCreator
import obvatec.action.ObvaTecSuggestionFetchActionCreator
import com.welrerio.flux.core.network.ApiErrorPayload
import erroraction.ErrorAction
import store.Dispatcher
import store.FluxStore
import store.ScreenInstanceId

/**
 * Tracks the biz card fetch state for one screen instance. Errors are mapped to Idle or Failed
 * here.
 */
class ObvaTecNetworkStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<ObvaTecTelvaViaFetchState>(
    dispatcher, screenInstanceId
) {
    override fun onAction(action: Action) {
        when (action) {
            is ObvaTecGaldaRiaFetchAction -> fetchBizCards(action)
            is ErrorAction -> {
                val payload = action.payload
                // Only errors from the biz card and suggestion fetches are handled here
                if (payload.from !is ObvaTecGaldaRiaFetchActionCreator &&
                    payload.from !is ObvaTecSuggestionFetchActionCreator
                ) {
                    // Errors from any other action creator are left to other stores, and the state
                    // stays unchanged.
                    return
                }
                // Only NetworkError becomes Failed. Bad request, not found, forbidden and unknown
                // errors reset to Idle. The other four error kinds keep the current state.
                when (payload) {
                    is ApiErrorPayload.BadRequestError -> setState(ObvaTecTelvaViaFetchState.Idle)
                    is ApiErrorPayload.NotFoundError -> setState(ObvaTecTelvaViaFetchState.Idle)
                    is ApiErrorPayload.NetworkError -> setState(ObvaTecTelvaViaFetchState.Failed)
                    is ApiErrorPayload.UnknownError -> setState(ObvaTecTelvaViaFetchState.Idle)
                    is ApiErrorPayload.ForbiddenError -> setState(ObvaTecTelvaViaFetchState.Idle)
                    is ApiErrorPayload.HttpUnavailableError -> {}
                    is ApiErrorPayload.InternalServerError -> {}
                    is ApiErrorPayload.PaymentRequiredError -> {}
                    is ApiErrorPayload.UnauthorizedError -> {}
                }
            }
            else -> {} // Do nothing
        }
    }

    /** Each fetch state the creator reports becomes the store's state. */
    private fun fetchBizCards(action: ObvaTecGaldaRiaFetchAction) = reduceValue(action)
}
