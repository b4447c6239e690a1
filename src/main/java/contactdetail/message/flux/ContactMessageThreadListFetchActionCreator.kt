/*
 * Loads one page of a contact's message threads and reports each step through the dispatcher.
 * Loading is sent first, then Success with the threads and the user id from the exchange
 * repository, or Error with the mapped API failure.
 */
package contactdetail.message.flux

import app.error.ApiErrorHandler
import app.navigation2.PageNumber
import com.welrerio.domain.entity.ContactId
import com.welrerio.domain.entity.UserId
import feature.contact.dependencies.ContactDependencies
import screeninstance.Dispatcher

class ContactMessageThreadListFetchActionCreator(
    private val apiErrorHandler: ApiErrorHandler,
    private val dispatcher: Dispatcher,
    private val repository: ContactDependencies,
) {
    suspend fun execute(id: ContactId, pageNumber: PageNumber) {
        // Loading is sent before any request, so listeners know which page is in flight even if
        // the request then fails.
        dispatcher.dispatch(ContactMessageThreadListState.Loading(pageNumber))
        try {
            val threadList = repository.contactRepository.getThreadList(id, pageNumber)
            val myUserId = UserId(repository.exchangeRepository.getUserId())
            dispatcher.dispatch(
                ContactMessageThreadListState.Success(
                    pageNumber = pageNumber,
                    threadList = threadList,
                    myUserId = myUserId,
                ),
            )
        } catch (e: Exception) {
            // An exception from either repository call, the thread fetch or the user id lookup,
            // ends here as Error, so no Success is sent.
            val errorResult = apiErrorHandler.toErrorResult(e)
            dispatcher.dispatch(ContactMessageThreadListState.Error(errorResult))
        }
    }
}
