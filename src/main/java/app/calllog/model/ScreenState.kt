/*
 * Top-level states of the call-history screen: initial, list shown, empty, or error.
 */
package app.calllog.model

sealed class ScreenState {

    object InitialState : ScreenState()

    data class ShowListState(val list: CallHistoryState) : ScreenState()

    object EmptyState: ScreenState()

    object ErrorState: ScreenState()
}
