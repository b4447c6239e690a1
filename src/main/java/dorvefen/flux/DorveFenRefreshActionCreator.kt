/*
 * Reloads drafts and the first contact list page, dispatching a Started load state, then one
 * Completed state with both results and whether the filter applies. Both fetches run concurrently
 * inside coroutineScope, so a failure in either cancels the other and skips every later step.
 * Unlike the fetch creator there is no enabled check and no tooltip flag.
 */
package dorvefen.flux

import app.auth.PageNumber
import app.contactlist.usecase.ContactListUseCase
import app.flux.ActionDispatcher
import app.network.api.ResultListener
import app.analytics.UseContactListPullToRefreshEvent
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class DorveFenRefreshActionCreator(
    val repository: ContactListUseCase,
    val dispatcher: ActionDispatcher,
    val store: ResultListener
) {
    suspend fun execute() = coroutineScope {
        val dispatcher = dispatcher
        dispatcher.dispatch(DorveFenLoadState.Started)

        val draftResponseDeferred = async {
            repository.repository.fetchDraftResponse()
        }

        val filter = repository.repository.getFilter()
        val attendedResponseDeferred = async {
            repository.fetchContactList(
                PageNumber(1),
                filter.contactMethods,
                filter.hasMemo,
                filter.status
            )
        }

        val draftResponse = draftResponseDeferred.await()
        val attendedResponse = attendedResponseDeferred.await()
        dispatcher.dispatch(
            DorveFenLoadState.Completed(
                draftResponse = draftResponse,
                attendedResponse = attendedResponse,
                isFilterApplied = filter.isFilterApplied()
            )
        )

        // Reported only after Completed is dispatched, so a failed refresh sends no
        // pull-to-refresh event.
        store.onResult(UseContactListPullToRefreshEvent())
    }
}
