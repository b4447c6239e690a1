package app.virtualcard.sendback

import androidx.lifecycle.map
import apierror.ErrorAction
import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

internal class ExchangeHistoriesStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : FluxStore<ContactsState>(dispatcher, screenInstanceId) {

    /**
     * Maps each ContactsState to what the screen shows in place of its list. Only the first page
     * replaces the list with the progress or error view; a later page loads or fails under the list
     * it extends, which keeps showing. A first page without any exchange shows the empty message.
     */
    @JvmField
    val stateLiveData = liveData.map {
        when (it) {
            is ContactsState.Loading -> {
                if (it.pageNumber.isFirst) ContactsListState.LOADING else ContactsListState.SHOW_LIST
            }

            is ContactsState.Success -> {
                val isEmpty = it.fetchedResult.monthlyExchanges.all { monthly -> monthly.exchanges.isEmpty() }
                if (it.isInitialLoad && isEmpty) ContactsListState.EMPTY else ContactsListState.SHOW_LIST
            }

            is ContactsState.Error -> {
                if (it.pageNumber.isFirst) ContactsListState.ERROR else ContactsListState.SHOW_LIST
            }
        }
    }

    override fun handleAction(action: Action) {
        when (action) {
            is ExchangeHistoriesAction -> {
                setValue(action.state)
            }

            is ErrorAction -> {
                // An error arriving before any state is set is dropped, since there is no page
                // number to attach.
                val state = liveData.value ?: return
                // Only fetch errors become Error. Errors from other creators leave the current
                // list unchanged.
                when (action.payload.from) {
                    is VirtualCardExchangeHistoriesFetchActionCreator -> {
                        setValue(ContactsState.Error(state.pageNumber))
                    }
                    else -> {}
                }
            }
        }
    }
}
