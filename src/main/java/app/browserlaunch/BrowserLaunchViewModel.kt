/*
 * Exposes the saved BrowserLaunchState from SavedStateHandle, plus a derived flow of its launchNow
 * flag.
 */
package app.browserlaunch

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class BrowserLaunchViewModel(val handle: SavedStateHandle) : ViewModel() {
  /**
   * The first call starts one eager flow in viewModelScope that lives until the ViewModel is cleared.
   */
  internal fun getState(): StateFlow<Boolean> = launchState

  /**
   * distinctUntilChanged means a change to backgroundTapGuard alone emits nothing. The initial
   * value is read from the saved state when the lazy block first runs.
   */
  private val launchState: StateFlow<Boolean> by lazy {
    val state = getSavedState()
    state.map { it.launchNow }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, getSavedState().value.launchNow)
  }

  /**
   * Returns a default BrowserLaunchState, with both flags false, when KEY_STATE has not been set.
   */
  internal fun getSavedState(): StateFlow<BrowserLaunchState> =
    handle.getStateFlow(KEY_STATE, BrowserLaunchState())

  companion object {
    private const val KEY_STATE: String = "state"
  }
}
