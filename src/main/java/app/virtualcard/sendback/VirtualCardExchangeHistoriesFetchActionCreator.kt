/*
 * Fetches one page of exchange histories and reports it as ContactsState actions: Loading first,
 * then Success with the fetched data. The caller's initial-load flag and outgoing history id are
 * passed through unchanged. If the fetch throws, no Success is dispatched; ExchangeHistoriesStore
 * turns an ErrorAction from this creator into Error for the current page.
 */
package app.virtualcard.sendback

import actioncreator.ScreenInstanceApiActionCreator3
import app.error.ApiErrorHandler
import app.navigation2.PageNumber
import app.repository.VirtualCardRepository
import com.welrerio.domain.entity.OutgoingHistoryId
import kotlinx.coroutines.CoroutineScope
import screeninstance.Dispatcher

internal class VirtualCardExchangeHistoriesFetchActionCreator(
    override val dispatcher: Dispatcher,
    private val repository: VirtualCardRepository,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
) : ScreenInstanceApiActionCreator3<PageNumber, Boolean, OutgoingHistoryId>() {

    override suspend fun createActions(
        pageNumber: PageNumber,
        isInitialLoad: Boolean,
        outgoingHistoryId: OutgoingHistoryId,
    ) {
        dispatcher.dispatch(ExchangeHistoriesAction(ContactsState.Loading(pageNumber)))

        // Only the page's number reaches the repository; the other arguments are simply copied
        // into Success.
        val data = repository.fetchVirtualCardPage(pageNumber.number)

        dispatcher.dispatch(
            ExchangeHistoriesAction(
                ContactsState.Success(
                    pageNumber = pageNumber,
                    fetchedResult = data,
                    isInitialLoad = isInitialLoad,
                    outgoingHistoryId = outgoingHistoryId,
                ),
            ),
        )
    }
}
