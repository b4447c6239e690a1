package state

import virtualcard.state.RegisterState as StoreRegisterState

/**
 * The registration as the registration confirm screen handles it: Loading while it runs, Success
 * once the card is the user's virtual card, None when idle or after a failure.
 */
sealed class RegisterState {
    object Loading : RegisterState()
    object Success : RegisterState()
    object None : RegisterState()

    companion object {
        /** The screen's state for the register store's [state]. */
        fun of(state: StoreRegisterState): RegisterState =
            when (state) {
                StoreRegisterState.Loading -> Loading
                is StoreRegisterState.Notify -> Success
                else -> None
            }
    }
}
