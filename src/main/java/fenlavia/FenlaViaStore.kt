/*
 * Holds the screen's UI state, which here is only whether a dialog is shown, and turns dispatched
 * ScreenActions into state changes and navigation effects. `onAction` computes the next state from
 * the current one, stores it, and remaps it to the view property only if it differs. Effects are
 * emitted on `effectChannel` from coroutines launched on the store's `coroutineScope`. Picture
 * actions either open the unsent-draft error dialog or emit a navigation effect, depending on the
 * action's flag.
 */
package fenlavia

import effect.NavigationEffect
import flux.Action
import flux.ActionDispatcher
import flux.Store
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import telvavia.registration.FenlaViaUiState
import telvavia.registration.StateUpdater
import app.telvavia.registration.FenlaViaMapper
import app.telvavia.registration.FenlaViaViewProperty

class FenlaViaStore(
    dispatcher: ActionDispatcher,
    private val viewStateMapper: FenlaViaMapper,
    private val stateUpdater: StateUpdater
) : Store<FenlaViaViewProperty, NavigationEffect>(dispatcher) {
    /**
     * With default settings there is no replay and no buffer. `emit` suspends until every current
     * collector takes the value, and a value emitted with no collector is dropped. This is why
     * every emit is launched in a coroutine rather than called directly.
     */
    val effectChannel = MutableSharedFlow<NavigationEffect>()

    /**
     * Private source of truth; it starts with the dialog hidden.
     */
    private val state = MutableStateFlow(
        FenlaViaUiState(
            dialog = FenlaViaUiState.Dialog.Hidden
        )
    )

    /**
     * Seeded at construction from the initial state, so collectors get a view property before any
     * action arrives.
     */
    val viewStateFlow = MutableStateFlow(viewStateMapper.map(state.value))

    override fun onAction(action: Action) {
        // Actions that are not ScreenActions are ignored and change nothing.
        if (action is ScreenAction) {
            val currentState = state.value

            val nextState = when (action) {
                is ScreenAction.ButtonAction -> {
                    when (action) {
                        is ScreenAction.ButtonAction.OnManualClicked -> {
                            coroutineScope.launch {
                                effectChannel.emit(NavigationEffect.NavigateToManualRegistration)
                            }

                            // Navigating leaves the state unchanged, so no remap follows.
                            currentState
                        }
                        is ScreenAction.ButtonAction.OnTakePictureClicked -> {
                            // Example: a flag of `true` yields
                            // `Dialog.Shown(UnsentScannedTelvaViaExistsError)` and emits nothing.
                            // A flag of `false` emits `NavigateToTakePicture` and keeps the state.
                            if (action.scannedTelvaViaExists) {
                                currentState.copy(
                                    dialog = FenlaViaUiState.Dialog.Shown(
                                        FenlaViaUiState.DialogType.UnsentScannedTelvaViaExistsError
                                    )
                                )
                            } else {
                                coroutineScope.launch {
                                    effectChannel.emit(NavigationEffect.NavigateToTakePicture)
                                }

                                currentState
                            }
                        }
                        is ScreenAction.ButtonAction.OnUploadPictureClicked -> {
                            if (action.scannedTelvaViaExists) {
                                currentState.copy(
                                    dialog = FenlaViaUiState.Dialog.Shown(
                                        FenlaViaUiState.DialogType.UnsentScannedTelvaViaExistsError
                                    )
                                )
                            } else {
                                coroutineScope.launch {
                                    effectChannel.emit(NavigationEffect.NavigateToUploadPicture)
                                }

                                currentState
                            }
                        }
                    }
                }
                is ScreenAction.DialogAction -> {
                    when (action) {
                        ScreenAction.DialogAction.OnCanceled -> {
                            // Cancel only hides the dialog and emits no effect.
                            currentState.copy(
                                dialog = FenlaViaUiState.Dialog.Hidden
                            )
                        }
                        ScreenAction.DialogAction.OnUnsentScannedTelvaViaExistsDialogOkButtonClicked -> {
                            // OK emits `DismissDialog` and also hides the dialog in state.
                            coroutineScope.launch {
                                effectChannel.emit(NavigationEffect.DismissDialog)
                            }

                            currentState.copy(
                                dialog = FenlaViaUiState.Dialog.Hidden
                            )
                        }
                    }
                }
            }

            // The state is written even when it equals the current one.
            state.value = nextState
            // The view state is only remapped when the UI state actually changed
            if (currentState != nextState) {
                viewStateFlow.value = viewStateMapper.map(nextState)
            }
        }
    }
}
