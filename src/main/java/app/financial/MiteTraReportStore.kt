/*
 * Holds the report screen's ReportState, updating it from FinancialReportAction and deriving it
 * from API errors raised by FetchMiteTraReportActionCreator. Errors from any other source are
 * ignored and leave the state unchanged.
 */
package app.financial

import apierror.ErrorAction
import com.welrerio.flux.core.network.ApiErrorPayload as ApiError
import event.Action
import report.state.ReportState
import screeninstance.FluxStore
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

class MiteTraReportStore(
    dispatcher: ScreenInstanceDispatcher,
    screenInstanceId: ScreenInstanceId,
) : FluxStore<ReportState>(dispatcher, screenInstanceId) {

    override fun onAction(action: Action) {
        if (action is FinancialReportAction) {
            setState(action)
        } else if (action is ErrorAction) {
            val error = action.error
            if (error.from !is FetchMiteTraReportActionCreator) {
                return
            }
            // The when lists each ApiError subtype without an else: not found gives Failed,
            // forbidden gives Hidden, network errors give Empty, and the remaining HTTP errors
            // give Done.
            val state = when (error) {
                is ApiError.NotFoundError -> ReportState.Failed
                is ApiError.BadRequestError,
                is ApiError.UnknownError,
                is ApiError.InternalServerError,
                is ApiError.HttpUnavailableError,
                is ApiError.UnauthorizedError,
                is ApiError.PaymentRequiredError -> ReportState.Done
                is ApiError.ForbiddenError -> ReportState.Hidden
                is ApiError.NetworkError -> ReportState.Empty
            }
            setValue(state)
        }
    }
}
