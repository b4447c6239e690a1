/*
 * Turns create-flow progress and outcome actions into screen state and one-off screen events.
 * handleAction serves two families. CreateTelvaViaState steps switch loading on and off. Every
 * CreateTelvaViaAction emits one event and then returns the screen to its starting DisplayScreen.
 * Every state change comes after a callbacks call. The nested factory builds the store from a
 * given dispatcher, state provider and callbacks.
 */
package app.telvavia.flux

import action.Action
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import display.DisplayState
import display.ScreenEvent
import flux.BaseViewModel
import flux.Dispatcher
import flux.ScreenInstanceId as StateProvider

/**
 * The initial display shows the secondary view and hides the primary one. Every
 * CreateTelvaViaAction restores this same state.
 */
internal class CreateTelvaViaStore(
    dispatcher: Dispatcher,
    stateProvider: StateProvider,
    private val callbacks: CreateTelvaViaCallbacks
) : BaseViewModel<DisplayState, ScreenEvent>(
    dispatcher,
    stateProvider,
    DisplayState.DisplayScreen(menuEnabled = true, isLoading = false)
) {

    /**
     * An action of any other type matches neither branch and leaves state and events unchanged.
     */
    override fun handleAction(action: Action) {
        when (action) {
            is CreateTelvaViaState<*> -> {
                when (action) {
                    is CreateTelvaViaState.Loading -> {
                        // Loading disables the menu while the request runs. The callback fires
                        // before the new state is set.
                        callbacks.actionAfterShowLoadingIntent()
                        setState(
                            DisplayState.DisplayScreen(
                                menuEnabled = false,
                                isLoading = true
                            )
                        )
                    }

                    is CreateTelvaViaState.Success -> {
                        callbacks.actionAfterHideLoadingIntent()
                        // Success moves to DisplayStateIdle, not back to the initial
                        // DisplayScreen.
                        setState(DisplayState.DisplayStateIdle)
                    }
                }
            }

            is CreateTelvaViaAction<*> -> {
                // The mapping is BadRequest to Secondary and PaymentRequired to Tertiary. The
                // three transport and server failures go to Primary, and CompletedAction and
                // UnknownErrorAction share Quaternary.
                when (action) {
                    is CreateTelvaViaAction.BadRequestAction ->
                        emitEvent(ScreenEvent.ScreenEventSecondary)

                    is CreateTelvaViaAction.PaymentRequiredAction ->
                        emitEvent(ScreenEvent.ScreenEventTertiary)

                    is CreateTelvaViaAction.HttpUnavailableAction,
                    is CreateTelvaViaAction.InternalServerErrorAction,
                    is CreateTelvaViaAction.NetworkErrorAction ->
                        emitEvent(ScreenEvent.ScreenEventPrimary)

                    is CreateTelvaViaAction.CompletedAction,
                    is CreateTelvaViaAction.UnknownErrorAction ->
                        emitEvent(ScreenEvent.ScreenEventQuaternary)
                }
                // This runs after the event for every action kind, so any outcome leaves
                // menuEnabled = true and isLoading = false, the value the store starts with.
                callbacks.actionAfterHideLoadingIntent()
                setState(
                    DisplayState.DisplayScreen(
                        menuEnabled = true,
                        isLoading = false
                    )
                )
            }
        }
    }

    /**
     * Keeps the constructor arguments so the ViewModel framework can build the store when it is
     * first requested.
     */
    class CreateTelvaViaStoreFactory(
        private val dispatcher: Dispatcher,
        private val stateProvider: StateProvider,
        private val callbacks: CreateTelvaViaCallbacks,
    ) : ViewModelProvider.Factory {
        /**
         * This always returns a CreateTelvaViaStore, whatever modelClass is requested. Because the
         * cast is unchecked, request only this store type.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CreateTelvaViaStore(
                dispatcher,
                stateProvider,
                callbacks,
            ) as T
        }
    }
}
