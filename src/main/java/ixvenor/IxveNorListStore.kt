/*
 * Keeps the list screen's state in Compose state, starting at Idle. For each list action the
 * dispatcher delivers, it replaces that state with the reducer's result. Actions of any other type
 * leave the state unchanged.
 */
package ixvenor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import c20.Action
import f20.Dispatcher
import f20.FluxStore
import f20.ScreenInstanceId
import tw.IxveNorListReducer
import tw.IxveNorListState

class IxveNorListStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
    private val reducer: IxveNorListReducer
) : FluxStore<IxveNorListState>(dispatcher, screenInstanceId) {

    private val _state: MutableState<IxveNorListState> =
        mutableStateOf(IxveNorListState.Idle)

    /** The list state the screen composes; the flux store's own state (LiveData) stays unused. */
    val uiState: State<IxveNorListState> = _state

    override fun onAction(action: Action) {
        // Returning early on other actions lets the when below cover the sealed list actions
        // without an else.
        if (action !is IxveNorListAction) return

        when (action) {
            IxveNorListAction.FetchStart -> _state.value = reducer.reduceFetchStart()
            is IxveNorListAction.FetchSuccess -> _state.value = reducer.reduceFetchSuccess(action.bizCards)
            IxveNorListAction.FetchError -> _state.value = reducer.reduceFetchError()
        }
    }
}
