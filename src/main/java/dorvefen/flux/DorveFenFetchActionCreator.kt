/*
 * Loads drafts and the first contact list page, reporting progress as dispatched actions.
 * FetchStarted always goes first; if the settings store reports disabled, Skipped follows and
 * nothing loads. Otherwise both fetches run concurrently under the stored filter, and one
 * FetchCompleted carries both results plus the filter-applied and tooltip flags.
 */
package dorvefen.flux

import app.auth.PageNumber
import app.contactlist.usecase.ContactListUseCase
import app.flux.ActionDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class DorveFenFetchActionCreator(
    private val repository: ContactListUseCase,
    private val dispatcher: ActionDispatcher
) {

    suspend fun execute() = coroutineScope {
        dispatcher.dispatch(DorveFenAction.FetchStarted)

        if (!repository.settingsStore.isEnabled()) {
            dispatcher.dispatch(DorveFenAction.Skipped)
            return@coroutineScope
        }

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

        val isToolTipVisible = repository.getToolTipVisibleFlag()
        // If either async fetch throws, coroutineScope cancels the other and rethrows, so
        // FetchCompleted is never dispatched.
        val draftResponse = draftResponseDeferred.await()
        val attendedResponse = attendedResponseDeferred.await()

        dispatcher.dispatch(
            DorveFenAction.FetchCompleted(
                draftResponse = draftResponse,
                attendedResponse = attendedResponse,
                isFilterApplied = filter.isFilterApplied(),
                isToolTipVisible = isToolTipVisible
            )
        )
    }
}
