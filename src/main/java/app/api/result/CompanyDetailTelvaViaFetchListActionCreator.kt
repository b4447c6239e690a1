/*
 * Loads one page of a company's cards in the background and reports each stage through the
 * dispatcher as an ApiResult. A call to invoke launches a coroutine on the injected scope and
 * returns at once. fetchPage first dispatches Loading, then requests the page from the API and
 * dispatches Success2 carrying a CompanyDetailTelvaViaFetchListPayload. If anything in fetchPage
 * throws, errorHandler sorts the exception by kind and the matching block dispatches an error
 * result, logging some kinds to Crashlytics first.
 */
package app.api.result

import app.error.ApiErrorHandler
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.domain.constant.Scope
import com.welrerio.domain.entity.ApiError
import com.welrerio.domain.entity.CompanyId
import com.welrerio.utility.AnonymizedException
import flux.Dispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.SourceHolder

class CompanyDetailTelvaViaFetchListActionCreator(
    private val dispatcher: Dispatcher,
    private val apiClient: SourceHolder,
    private val scope: CoroutineScope,
    private val errorHandler: ApiErrorHandler,
) {

    /**
     * The page number sets the request offset, so page 0 starts at card 0 and page 2 at card 100;
     * isFirstPage is passed through unchanged to Loading and to the payload.
     */
    operator fun invoke(page: Int, companyId: CompanyId, isFirstPage: Boolean) {
        scope.launch {
            try {
                fetchPage(page = page, companyId = companyId, isFirstPage = isFirstPage)
            } catch (e: Exception) {
                // Redirect, unauthorized, payment-required and forbidden errors all end as
                // UnexpectedApiError through dispatchError, while the other kinds get their own
                // ApiResult type.
                errorHandler.handleError(e) {
                    onRedirect {
                        // Redirects carry no error model, so dispatchError sends nothing to
                        // Crashlytics for them.
                        dispatchError("RedirectError", null)
                    }
                    onBadRequest {
                        dispatcher.dispatch(ApiResult.BadRequestError(it, Unit))
                    }
                    onUnauthorized {
                        dispatchError("UnauthorizedError", it)
                    }
                    onPaymentRequired {
                        dispatchError("PaymentRequiredError", it)
                    }
                    onForbidden {
                        dispatchError("ForbiddenError", it)
                    }
                    onNotFound {
                        dispatcher.dispatch(ApiResult.NotFoundError(it, Unit))
                    }
                    onServerError {
                        // runCatching keeps a failing Crashlytics call from stopping the dispatch
                        // below, so listeners still get the error result.
                        runCatching {
                            Firebase.crashlytics.log("Internal server error in API action: ${this@CompanyDetailTelvaViaFetchListActionCreator::class.java} $it")
                        }
                        dispatcher.dispatch(ApiResult.InternalServerError(it, Unit))
                    }
                    onUnavailable {
                        runCatching {
                            Firebase.crashlytics.log("Http unavailable error in API action: ${this@CompanyDetailTelvaViaFetchListActionCreator::class.java} $it")
                        }
                        dispatcher.dispatch(ApiResult.HttpUnavailableError(it, Unit))
                    }
                    onUnknown {
                        // The class name and the original message go into the wrapper, and the
                        // original exception is kept as its cause.
                        val exception = AnonymizedException("Unknown error in API action: ${this@CompanyDetailTelvaViaFetchListActionCreator::class.java} message: ${it.message}", it)
                        runCatching {
                            Firebase.crashlytics.recordException(exception)
                        }
                        dispatcher.dispatch(ApiResult.UnknownError(it, Unit))
                    }
                    onNetworkError {
                        dispatcher.dispatch(ApiResult.NetworkError(it, Unit))
                    }
                }
            }
        }
    }

    /** [invoke] under the name the company card tab calls. */
    fun execute(page: Int, companyId: CompanyId, isFirstPage: Boolean) = invoke(page, companyId, isFirstPage)

    /**
     * Loading goes out before the request, so listeners see it before either Success2 or an error;
     * an exception from the request skips the success dispatch and reaches the catch in invoke.
     */
    private suspend fun fetchPage(page: Int, companyId: CompanyId, isFirstPage: Boolean) {
        dispatcher.dispatch(ApiResult.Loading(isFirstPage))

        val searchScope = Scope.getAllScope()
        // Pages hold 50 cards each; the offset skips the earlier pages
        val paging = apiClient.api.getCompanyBizCards(
            companyId.toString(),
            TelvaViaSort.EXCHANGE_DATE_DESC,
            searchScope.scopeType,
            searchScope.scopeId,
            50,
            50 * page,
            TelvaViaEntryStatus.defaults(),
            "",
        )
        val index = paging.items
        // A full page means more cards may follow
        val hasNext = paging.items.size == 50
        val payload = CompanyDetailTelvaViaFetchListPayload(
            page,
            index,
            hasNext,
            isFirstPage,
        )
        dispatcher.dispatch(ApiResult.Success2(payload))
    }

    /**
     * Sends a Crashlytics report only when an error model is present, but always dispatches
     * UnexpectedApiError, with a null model when there is none.
     */
    private fun dispatchError(error: String, errorModel: ApiError?) {
        errorModel?.let {
            val exception = RuntimeException("$error, error: ${it.error}")
            runCatching {
                Firebase.crashlytics.recordException(exception)
            }
        }
        dispatcher.dispatch(ApiResult.UnexpectedApiError(errorModel, Unit))
    }
}
