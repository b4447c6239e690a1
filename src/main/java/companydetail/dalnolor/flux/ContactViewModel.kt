/*
 * Holds the contact list screen state as Compose state and rebuilds it from dispatched actions.
 * Initial-load actions replace the state outright. Paging actions only change a state that is
 * already Success and leave any other state as it is. Actions of any other type are ignored.
 */
package companydetail.dalnolor.flux

import app.mirivel.MiriVelRepository
import app.mirivel.MiriVelState
import app.navigation2.PageNumber
import app.ui.common.ErrorCode2
import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

class ContactViewModel(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
    repository: MiriVelRepository
) : FluxStore<Unit>(dispatcher, screenInstanceId) {
    /**
     * Starts in Loading; under the structural policy, assigning an equal value does not count as a
     * change for readers.
     */
    private val _state =
        mutableStateOf<MiriVelState>(MiriVelState.Loading, structuralEqualityPolicy())
    private val repository: MiriVelRepository
    val uiState: State<MiriVelState> = _state

    init {
        this.repository = repository
    }

    override fun handleAction(action: Action) {
        if (action is DalnoLorAction) {
            val dalnoLorState = when (action) {
                // In the FetchSucceeded branch, page 1 is recorded as loaded and the paging flag
                // is cleared, whatever page number the action holds.
                DalnoLorAction.Loading -> MiriVelState.Loading
                is DalnoLorAction.FetchSucceeded -> MiriVelState.Success(
                    miriVelList = action.items,
                    loadedPageNumber = PageNumber(1),
                    pagingState = ErrorCode2.NONE
                )
                DalnoLorAction.Empty -> MiriVelState.Idle
                DalnoLorAction.Failed -> MiriVelState.Error
                DalnoLorAction.Unknown -> MiriVelState.Refreshing
            }
            _state.value = dalnoLorState
        } else if (action is PagingDalnoLorAction) {
            val dalnoLorState = when (action) {
                is PagingDalnoLorAction.FetchSucceeded -> {
                    // Appends the new page to the existing items and takes hasNext from the new
                    // page: 20 shown plus a page of 20 with hasNext false gives 40 items, hasNext
                    // false, the page's number and paging flag NONE.
                    val value = uiState.value
                    if (value is MiriVelState.Success) {
                        val state = value.miriVelList
                        state.copy(
                            hasNext = action.items.hasNext,
                            items = state.items + action.items.items
                        ).let { MiriVelState.Success(it, action.loadedPageNumber, ErrorCode2.NONE) }
                    } else value
                }
                // A failed page keeps the current items and only sets the paging flag to ERROR.
                PagingDalnoLorAction.PagingFailed -> {
                    val value = uiState.value
                    if (value !is MiriVelState.Success) value
                    else value.copy(pagingState = ErrorCode2.ERROR)
                }
                PagingDalnoLorAction.PagingRequested -> {
                    val value = uiState.value
                    if (value !is MiriVelState.Success) {
                        value
                    } else value.copy(pagingState = ErrorCode2.PAGING)
                }
            }
            _state.value = dalnoLorState
        }
    }
}
