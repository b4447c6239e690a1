/*
 * Holds the ScreenState of the company latest-news fetch for one screen instance, updated from
 * dispatched actions. A ResultAction's payload becomes the new value directly. An ErrorAction only
 * changes the state when CompanyLatestNewsListFetchActionCreator raised it, and then it is mapped
 * to ApiError or NetworkError.
 */
package app.companydetail4

import com.welrerio.flux.core.network.ApiErrorPayload
import action.ErrorAction
import event.Action
import companynews.action.CompanyLatestNewsListFetchActionCreator
import result.ResultAction
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId
import app.company.state.ScreenState

class CompanyLatestNewsListFetchStateStore(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) :
    FluxStore<ScreenState>(dispatcher, screenInstanceId) {

    /**
     * Any action that is neither a ResultAction nor an ErrorAction leaves the state unchanged.
     */
    override fun handleAction(action: Action) {
        when(action) {
            is ResultAction -> {
                // Unlike errors, results are not filtered by their source here.
                setValue(action.payload)
            }
            is ErrorAction -> {
                // Only errors whose source is CompanyLatestNewsListFetchActionCreator affect this store; all
                // other errors are ignored.
                when (action.payload.from) {
                    is CompanyLatestNewsListFetchActionCreator -> {
                        // Unauthorized, payment-required, forbidden, internal-server and
                        // unavailable errors leave the state as it was. Bad-request, not-found and
                        // unknown errors become ApiError. Network errors become NetworkError.
                        when(action.payload) {
                            is ApiErrorPayload.UnauthorizedError,
                            is ApiErrorPayload.PaymentRequiredError,
                            is ApiErrorPayload.ForbiddenError,
                            is ApiErrorPayload.InternalServerError,
                            is ApiErrorPayload.HttpUnavailableError -> {
                            }
                            is ApiErrorPayload.BadRequestError,
                            is ApiErrorPayload.NotFoundError,
                            is ApiErrorPayload.UnknownError -> {
                                this.setValue(ScreenState.ApiError)
                            }
                            is ApiErrorPayload.NetworkError -> {
                                this.setValue(ScreenState.NetworkError)
                            }

                        }
                    }
                }
            }
        }
    }

}
