/*
 * Turns dispatched actions into CompanyInformationTabAction states for one screen instance. Dialog
 * actions go to handlePayload and stop there. Error actions count only when raised by the
 * first-page contact fetch, and map to ApiError, Refresh or NetworkError. Every other action, and
 * four error kinds, leave the state unchanged.
 */
package com.welrerio.feature.companydetail

import app.flux.action.Action
import app.flux.error.ErrorAction
import app.flux.store.Dispatcher
import app.flux.store.FluxStore
import app.flux.store.ScreenInstanceId
import companydetail.action.DialogAction
import companydetail.action.FirstPageCompanyContactListFetchActionCreator
import com.welrerio.flux.core.network.ApiErrorPayload

class CompanyInformationTabStore(
    dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId
) : FluxStore<CompanyInformationTabAction>(
    dispatcher, screenInstanceId
) {

    override fun onAction(action: Action) {
        if (action is DialogAction) {
            handlePayload(action)
            return
        }

        // Example: a NetworkError payload from the first-page contact fetch sets NetworkError,
        // while the same payload from any other creator returns early.
        when (action) {
            is ErrorAction -> {
                val payload = action.payload
                // Only errors of the first contact page request affect this state.
                if (payload.from !is FirstPageCompanyContactListFetchActionCreator) {
                    return
                }
                when (payload) {
                    is ApiErrorPayload.UnknownError,
                    is ApiErrorPayload.ForbiddenError,
                    is ApiErrorPayload.InternalServerError -> updateState(CompanyInformationTabAction.ApiError)

                    is ApiErrorPayload.BadRequestError -> updateState(CompanyInformationTabAction.Refresh)

                    is ApiErrorPayload.NetworkError -> updateState(CompanyInformationTabAction.NetworkError)

                    is ApiErrorPayload.UnauthorizedError -> Unit
                    is ApiErrorPayload.PaymentRequiredError -> Unit
                    is ApiErrorPayload.NotFoundError -> Unit
                    is ApiErrorPayload.HttpUnavailableError -> Unit
                }
            }

            else -> Unit
        }
    }
}
