/*
 * Keeps the contact list's fetch state by reducing dispatched actions for its screen instance.
 * Content actions from ContactListFetcher go straight to setState. Error actions that came from
 * that fetcher are turned into a fetch state by error kind, and errors from any other source are
 * ignored. The activity observes this state to choose the layout and to decide whether paging may
 * continue.
 */
package com.welrerio.legacy.presentation.dailyfollowingcontact

import c20.Action
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.flux.core.network.ApiErrorPayload.BadRequestError
import com.welrerio.flux.core.network.ApiErrorPayload.ForbiddenError
import com.welrerio.flux.core.network.ApiErrorPayload.HttpUnavailableError
import com.welrerio.flux.core.network.ApiErrorPayload.InternalServerError
import com.welrerio.flux.core.network.ApiErrorPayload.NetworkError
import com.welrerio.flux.core.network.ApiErrorPayload.NotFoundError
import com.welrerio.flux.core.network.ApiErrorPayload.PaymentRequiredError
import com.welrerio.flux.core.network.ApiErrorPayload.UnauthorizedError
import com.welrerio.flux.core.network.ApiErrorPayload.UnknownError
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import d20.ErrorAction
import f20.FluxStore
import f20.ScreenInstanceDispatcher
import f20.ScreenInstanceId
import j30.ListContentAction

internal class ZalvaVexContactStore(
    dispatcher: ScreenInstanceDispatcher,
    screenInstanceId: ScreenInstanceId,
) : FluxStore<ContactListFetchState>(dispatcher, screenInstanceId) {

    override fun handleAction(action: Action) {
        when (action) {
            is ListContentAction -> setState(action)
            is ErrorAction -> {
                with(action.payload) {
                    // Other action creators on the same screen dispatch errors too; only this
                    // fetcher's failures may change the list state.
                    if (from !is ContactListFetcher) return@with
                    when (this) {
                        is NotFoundError -> setState(ContactListFetchState.Unavailable)
                        is HttpUnavailableError,
                        is InternalServerError,
                        is BadRequestError,
                        is UnknownError,
                        -> setState(ContactListFetchState.Error)
                        is NetworkError -> setState(ContactListFetchState.Offline)
                        is UnauthorizedError,
                        is PaymentRequiredError,
                        -> {
                            // Unauthorized and payment-required errors are not expected here. They
                            // are reported to Crashlytics, then shown as the general error.
                            val exception = UnexpectedApiErrorException(this)
                            // The report is wrapped so that a failure while recording cannot stop
                            // the Error state below from being set.
                            try {
                                Firebase.crashlytics.recordException(exception)
                                exception.toString()
                            } catch (e: Throwable) {
                                // Reporting failures are ignored.
                            }
                            setState(ContactListFetchState.Error)
                        }
                        is ForbiddenError -> setState(ContactListFetchState.ContactDisabled(null))
                    }
                }
            }
        }
    }
}
