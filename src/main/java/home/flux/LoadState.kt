/*
 * Actions marking the start of a home load and its resulting ScreenState.
 */
package home.flux

import app.promotion2.ScreenState
import flux.Action

sealed class LoadState : Action {
    data class StartInitializing(val bySwipeRefresh: Boolean) : LoadState()
    data class Completed(val result: ScreenState) : LoadState()
}
