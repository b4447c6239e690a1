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
     * Maps each ContactsState to screen content. Pagination stays NOT_READY while loading and
     * NO_MORE after an error.
     */
    val stateLiveData = liveData.map {
        when (it) {
            is ContactsState.Loading -> {
                VirtualCardListSendBackViewModel.State.Content(
                    state = ContentState.Loading,
                    nextPage = NextPage.NOT_READY,
                )
            }

            is ContactsState.Success -> {
                // Only the row whose id matches the Success outgoingHistoryId gets the delete
                // menu. A missing organization or position name becomes an empty subtitle.
                val viewItems = it.fetchedResult.exchangeHistories.map { contact ->
                    VirtualCardExchangeHistoryListItemState(
                        outgoingHistoryId = contact.outgoingHistoryId.number.toString(),
                        title = contact.displayName,
                        subTitle = contact.displayOrganizationPositionName ?: "",
                        options = if (contact.isExchanged) {
                            // Exchanged contacts only offer sending again. Other contacts can also
                            // stop sending.
                            listOf(ExchangeHistoryOptionUiModel.SEND_AGAIN)
                        } else {
                            listOf(ExchangeHistoryOptionUiModel.STOP_SENDING, ExchangeHistoryOptionUiModel.SEND_AGAIN)
                        },
                        isDisabled = when (contact.sendBackStatus) {
                            // Only DISCARDED and STOPPED_DELIVERY leave a row enabled. Every other
                            // send back status disables it.
                            VirtualCardSendBackStatus.DISCARDED -> false
                            VirtualCardSendBackStatus.USER_DELETED, VirtualCardSendBackStatus.RECIPIENT_UNKNOWN,
                            VirtualCardSendBackStatus.UNEXPECTED_ERROR, VirtualCardSendBackStatus.CAMERA_MALFUNCTION,
                            VirtualCardSendBackStatus.CAMERA_IS_IN_USE,
                            -> true
                            VirtualCardSendBackStatus.STOPPED_DELIVERY -> false
                        },
                        viewStatus = contact.sendBackStatus,
                        statusViewModel = contact.toUiModel(),
                        isEnabledDeleteMenu = it.outgoingHistoryId == contact.outgoingHistoryId,
                    )
                }
                // An initial load yields the items directly. Later pages are wrapped in a single
                // AppendedContents section tagged with their page number.
                val state = ContentState.Content(
                    if (it.isInitialLoad) viewItems else {
                        listOf(
                            AppendedContents(
                                pageNumber = it.pageNumber,
                                section = viewItems,
                            ),
                        )
                    },
                )

                // hasNextPage alone decides whether another page may be requested.
                VirtualCardListSendBackViewModel.State.Content(
                    state = state,
                    nextPage = if (it.fetchedResult.hasNextPage) NextPage.READY else NextPage.NO_MORE,
                )
            }

            is ContactsState.Error -> {
                VirtualCardListSendBackViewModel.State.Content(
                    state = ContentState.Error,
                    nextPage = NextPage.NO_MORE,
                )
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
