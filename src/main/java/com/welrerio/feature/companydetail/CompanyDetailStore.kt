/*
 * Reduces dispatched actions into a CompanyDetailState for one screen instance. A
 * CompanyFamiliarUsersAction is handed straight to setState. An ErrorAction changes state only
 * when it came from CompanyFamiliarUsersFetchActionCreator, and all other actions leave the state
 * as it is.
 */
package com.welrerio.feature.companydetail

import action.Action
import com.welrerio.flux.core.network.ApiErrorPayload
import erroraction.ErrorAction
import companydetail.action.CompanyFamiliarUsersAction
import companydetail.action.CompanyFamiliarUsersFetchActionCreator
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

class CompanyDetailStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : FluxStore<CompanyDetailState>(dispatcher, screenInstanceId) {
    override fun handleAction(action: Action) {
        when (action) {
            is CompanyFamiliarUsersAction -> setState(action)

            is ErrorAction -> {
                // Errors raised by any other creator fall through here without touching the state.
                when (action.payload.from) {
                    is CompanyFamiliarUsersFetchActionCreator -> {
                        // Bad request, not found and unknown errors become ApiErrorState, and
                        // network failures become NetworkErrorState. Forbidden, unavailable,
                        // server, payment-required and unauthorized errors leave the current state
                        // unchanged.
                        when (action.payload) {
                            is ApiErrorPayload.BadRequestError, is ApiErrorPayload.NotFoundError,
                            is ApiErrorPayload.UnknownError,
                            -> {
                                setState(CompanyDetailState.ApiErrorState)
                            }
                            is ApiErrorPayload.NetworkError -> setState(CompanyDetailState.NetworkErrorState)
                            is ApiErrorPayload.ForbiddenError, is ApiErrorPayload.HttpUnavailableError,
                            is ApiErrorPayload.InternalServerError, is ApiErrorPayload.PaymentRequiredError,
                            is ApiErrorPayload.UnauthorizedError,
                            -> {
                                // 基本処理なし
                            }
                        }
                    }
                }
            }
        }
    }
}
