/*
 * A flux store holding CompanyInfoState for one screen instance. PagingCompanyDetailAction values
 * go to handleAction. ErrorAction values change state only when they come from
 * PagingCompanyContactListFetchActionCreator. Every other action is ignored.
 */
package com.welrerio.feature.companydetail

import action.Action
import apierror.ErrorAction
import com.welrerio.flux.core.network.ApiErrorPayload
import companydetail.action.PagingCompanyContactListFetchActionCreator
import companydetail.action.PagingCompanyDetailAction
import screeninstance.FluxStore
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

class TelvaViaTabStore(dispatcher: ScreenInstanceDispatcher, screenInstanceId: ScreenInstanceId) :
    FluxStore<CompanyInfoState>(dispatcher, screenInstanceId) {

    override fun onAction(action: Action) {
        when (action) {
            is PagingCompanyDetailAction -> {
                handleAction(action)
            }
            is ErrorAction -> {
                // Errors from any other action creator fall through without a state change.
                when (action.payload.from) {
                    is PagingCompanyContactListFetchActionCreator -> {
                        // A network error moves the state to Failed; unknown, bad-request,
                        // forbidden and not-found errors move it to Loading; the other four error
                        // kinds leave the state as it is.
                        when (action.payload) {
                            is ApiErrorPayload.NetworkError -> updateState(CompanyInfoState.Failed)

                            is ApiErrorPayload.UnknownError,
                            is ApiErrorPayload.BadRequestError,
                            is ApiErrorPayload.ForbiddenError,
                            is ApiErrorPayload.NotFoundError,
                            -> updateState(CompanyInfoState.Loading)

                            is ApiErrorPayload.UnauthorizedError,
                            is ApiErrorPayload.PaymentRequiredError,
                            is ApiErrorPayload.InternalServerError,
                            is ApiErrorPayload.HttpUnavailableError,
                            -> {}
                        }
                    }
                }
            }
        }
    }
}
