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

    /**
     * Dispatches Loading first, then either Skipped or one Completed; if any fetch throws, the
     * scope is cancelled and Completed is never sent.
     */
    suspend fun execute() = coroutineScope {
        dispatcher.dispatch(CardUpdate.Loading)

        if (!repository.settingsStore.isAttendedEnabled()) {
            dispatcher.dispatch(CardUpdate.Skipped)
            return@coroutineScope
        }

        // Started before the filter fetch so the draft request runs alongside it.
        val draftResponseDeferred = async {
            repository.repository.fetchDraftResponse()
        }

        // Awaited here because the list request needs its fields.
        val filter = repository.repository.fetchContactFilter()
        val attendedResponseDeferred = async {
            repository.fetchContactList(
                PageNumber(1),
                filter.contactMethods,
                filter.hasRelationFilter,
                filter.sortOrder
            )
        }

        val isToolTipVisible = repository.getToolTipVisibleFlag()
        val draftResponse = draftResponseDeferred.await()
        val attendedResponse = attendedResponseDeferred.await()

        dispatcher.dispatch(
            CardUpdate.Completed(
                draftResponse = draftResponse,
                attendedResponse = attendedResponse,
                isFilterEnabled = filter.isFilterApplied(),
                isToolTipVisible = isToolTipVisible
            )
        )
    }
}
