/*
 * Keeps the current AdditionalItemEffect for one screen instance. Effects dispatched by
 * AdditionalItemUpdateActionCreator are passed to reduceValue, and API errors raised by that
 * creator are mapped to a failure effect.
 */
package app.persondetail.additionalitem

import app.flux.Dispatcher
import app.flux.ErrorAction
import app.flux.FluxStore
import app.flux.ScreenInstanceId
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.flux.core.network.UnexpectedApiErrorException

class AdditionalItemUpdateStore(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) : FluxStore<app.persondetail.additionalitem.state.AdditionalItemEffect>(dispatcher, screenInstanceId) {

    public override fun handleAction(action: app.flux.Action) {
        if (action is UpdateAdditionalItemPayloadAction) {
            reduceValue(action)
        } else if (action is ErrorAction) {
            val error: ApiErrorPayload = action.error
            // Errors from any other action creator on the shared dispatcher are ignored here.
            if (error.from is AdditionalItemUpdateActionCreator) {
                // An error type matched by none of the three branches leaves the current value
                // unchanged.
                if (error is ApiErrorPayload.NetworkError) {
                    setValue(app.persondetail.additionalitem.state.AdditionalItemEffect.ConnectionFailure)
                } else if (error is ApiErrorPayload.BadRequestError || error is ApiErrorPayload.HttpUnavailableError || error is ApiErrorPayload.InternalServerError) {
                    setValue(app.persondetail.additionalitem.state.AdditionalItemEffect.ServerFailure)
                } else if (error is ApiErrorPayload.UnauthorizedError || error is ApiErrorPayload.PaymentRequiredError || error is ApiErrorPayload.ForbiddenError || error is ApiErrorPayload.NotFoundError || error is ApiErrorPayload.UnknownError) {
                    // For example, a ForbiddenError is recorded to Crashlytics as an
                    // UnexpectedApiErrorException and ends as UnknownFailure, while a NetworkError
                    // becomes ConnectionFailure with no report.
                    val exception = UnexpectedApiErrorException(error)
                    try {
                        Firebase.crashlytics.recordException(exception)
                    } catch (ignored: Throwable) {
                    }
                    // Set even when recording throws, since the catch swallows any Throwable.
                    setValue(app.persondetail.additionalitem.state.AdditionalItemEffect.UnknownFailure)
                }
            }
        }
    }
}
