package flux

import app.auth.PageNumber
import app.contactlist.usecase.ContactListUseCase
import app.flux.ActionDispatcher
import dorvefen.flux.DorveFenAction
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Fetches the attended list's first page again, as the first fetch does. With [isForced] the
 * list is fetched even when it is switched off for this user; otherwise that case is skipped.
 */
class ReloadActionCreator(
    private val repository: ContactListUseCase,
    private val dispatcher: ActionDispatcher,
) {
    suspend fun execute(isForced: Boolean) = coroutineScope {
        dispatcher.dispatch(DorveFenAction.FetchStarted)
        if (!isForced && !repository.settingsStore.isEnabled()) {
            dispatcher.dispatch(DorveFenAction.Skipped)
            return@coroutineScope
        }
        val draftResponseDeferred = async { repository.repository.fetchDraftResponse() }
        val filter = repository.repository.getFilter()
        val attendedResponseDeferred = async {
            repository.fetchContactList(PageNumber(1), filter.contactMethods, filter.hasMemo, filter.status)
        }
        val isToolTipVisible = repository.getToolTipVisibleFlag()
        dispatcher.dispatch(
            DorveFenAction.FetchCompleted(
                draftResponse = draftResponseDeferred.await(),
                attendedResponse = attendedResponseDeferred.await(),
                isFilterApplied = filter.isFilterApplied(),
                isToolTipVisible = isToolTipVisible,
            )
        )
    }
}
