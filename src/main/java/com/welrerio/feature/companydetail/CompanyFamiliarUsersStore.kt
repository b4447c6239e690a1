/*
 * Turns dispatched actions into CompanyFamiliarUsersState for one screen instance. Fetched and
 * decremented counts replace the state with the action's payload. Errors count only when they are
 * raised by the business-card count fetch.
 */
package com.welrerio.feature.companydetail

import com.welrerio.flux.core.network.ApiErrorPayload
import companydetail.action.BizCardsCountFetchActionCreator
import companydetail.action.CountDecrementedAction
import companydetail.action.CountFetchedAction
import flux.Dispatcher
import flux.FluxStore
import flux.ScreenInstanceId
import fluxaction.Action
import fluxerror.ErrorAction

class CompanyFamiliarUsersStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<CompanyFamiliarUsersState>(dispatcher, screenInstanceId) {

    override fun handleAction(action: Action) {
        when (action) {
            is CountFetchedAction -> {
                // The payload is the whole new state, not a delta, and the decrement case below
                // works the same way.
                setState(action.payload)
            }
            is CountDecrementedAction -> {
                setState(action.payload)
            }
            // 取得エラー発生
            is ErrorAction -> {
                val payload = action.payload
                // Errors from any other action creator are ignored here, leaving the state
                // unchanged.
                if (payload.from !is BizCardsCountFetchActionCreator) {
                    return
                }
                // Bad request, not found, network and unknown errors drop back to Idle. Forbidden,
                // unavailable, server, payment and unauthorized errors keep whatever state was
                // shown last.
                when (payload) {
                    is ApiErrorPayload.BadRequestError,
                    is ApiErrorPayload.NotFoundError,
                    is ApiErrorPayload.NetworkError,
                    is ApiErrorPayload.UnknownError -> {
                        if (payload.from is BizCardsCountFetchActionCreator) {
                            // Idle リセット
                            setState(CompanyFamiliarUsersState.Idle)
                        }
                    }
                    is ApiErrorPayload.ForbiddenError,
                    is ApiErrorPayload.HttpUnavailableError,
                    is ApiErrorPayload.InternalServerError,
                    is ApiErrorPayload.PaymentRequiredError,
                    is ApiErrorPayload.UnauthorizedError -> {
                        // do nothing
                    }
                }
            }
        }
    }
}
