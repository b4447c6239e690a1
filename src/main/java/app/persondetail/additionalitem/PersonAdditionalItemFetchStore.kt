/*
 * Keeps the AdditionalItemState for one screen instance. State sent in a ScreenPayloadAction goes
 * to reduceValue, and API errors raised by PersonAdditionalItemFetchActionCreator end as LoadFail.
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

class PersonAdditionalItemFetchStore(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) : FluxStore<app.persondetail.additionalitem.state.AdditionalItemState>(dispatcher, screenInstanceId) {

    public override fun handleAction(action: app.flux.Action) {
        if (action is ScreenPayloadAction) {
            reduceValue(action)
        } else if (action is ErrorAction) {
            val error: ApiErrorPayload = action.error
            // Only errors from the fetch creator count; errors from others on the same dispatcher
            // are skipped.
            if (error.from is PersonAdditionalItemFetchActionCreator) {
                // Network and server errors are treated as expected: LoadFail with no crash
                // report.
                if (error is ApiErrorPayload.NetworkError || error is ApiErrorPayload.BadRequestError || error is ApiErrorPayload.HttpUnavailableError || error is ApiErrorPayload.InternalServerError) {
                    setValue(app.persondetail.additionalitem.state.AdditionalItemState.LoadFail)
                } else if (error is ApiErrorPayload.UnauthorizedError || error is ApiErrorPayload.PaymentRequiredError || error is ApiErrorPayload.ForbiddenError || error is ApiErrorPayload.NotFoundError || error is ApiErrorPayload.UnknownError) {
                    // The remaining known errors end in the same LoadFail but are first recorded
                    // to Crashlytics; for example, a NotFoundError is reported and a
                    // BadRequestError is not.
                    val exception = UnexpectedApiErrorException(error)
                    try {
                        Firebase.crashlytics.recordException(exception)
                    } catch (ignored: Throwable) {
                    }
                    setValue(app.persondetail.additionalitem.state.AdditionalItemState.LoadFail)
                }
            }
        }
    }
}
