/*
 * Runs either a URL share request or a summary refresh against VirtualCardRepository and reports
 * the outcome through the dispatcher as UrlActionWrapper actions. Each call first dispatches
 * ShareResultEmpty. It then dispatches either a Shared result, carrying the returned URL with the
 * request's count limit and expiration policy, or SharedResultEmpty after the summary fetch. The
 * stores match error actions whose source is this creator.
 */
package app.virtualcard.urlsharing

import actioncreator.ScreenInstanceApiActionCreator1
import app.error.ApiErrorHandler
import app.repository.VirtualCardRepository
import app.virtualcard.VirtualCardRequest
import app.virtualcard.sharing.ShareResultState
import kotlinx.coroutines.CoroutineScope
import screeninstance.Dispatcher

class ToggleUrlAvailabilityActionCreator(
    override val dispatcher: Dispatcher,
    private val repository: VirtualCardRepository,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler
) : ScreenInstanceApiActionCreator1<UrlRequest>() {

    override suspend fun createActions(subject: UrlRequest) {
        // Dispatched before any repository call, so even a request that fails produces this action
        // first.
        dispatcher.dispatch(
            UrlActionWrapper(ShareResultState.ShareResultEmpty)
        )
        when (subject) {
            is UrlRequest.Share, is ToggleUrlAvailabilityAction.Update -> {
                // An Update builds a new VirtualCardRequest from its count and expiration policy,
                // whereas a Share already carries a complete request.
                val request = if (subject is ToggleUrlAvailabilityAction.Update) {
                    VirtualCardRequest(subject.count, subject.expirationPolicy)
                } else {
                    (subject as UrlRequest.Share).request
                }
                // If this call throws, the Shared action below is never dispatched.
                val url = repository.sendVirtualCardRequest(request)
                dispatcher.dispatch(
                    UrlActionWrapper(
                        ShareResultState.ShareResultDetail.Shared(
                            url,
                            request.countLimit,
                            request.expirationPolicy
                        )
                    )
                )
            }
            is UrlRequest.EmptyRequest, ToggleUrlAvailabilityAction.Toggle -> {
                // Once the fetch completes, SharedResultEmpty follows. ZenveTroStore shows it as
                // empty display data and ToggleUrlStore as ShareModeDisabled.
                repository.fetchVirtualCardSummary()
                dispatcher.dispatch(
                    UrlActionWrapper(
                        ShareResultState.ShareResultDetail.SharedResultEmpty
                    )
                )
            }
        }
    }
}
