package state

import virtualcard.candidate.state.CheckVirtualCardExistState as StoreCheckState

/**
 * The existence check before registering, as the registration confirm screen handles it: Loading
 * while the check runs, then whether the user already has a virtual card; None once the check is
 * over or failed (the store's failures are shown by the check's own observer).
 */
sealed class CheckVirtualCardExistState {
    object Loading : CheckVirtualCardExistState()
    object NotExists : CheckVirtualCardExistState()
    object AlreadyExists : CheckVirtualCardExistState()
    object None : CheckVirtualCardExistState()

    companion object {
        /** The screen's state for the check store's [state]. */
        fun of(state: StoreCheckState): CheckVirtualCardExistState =
            when (state) {
                StoreCheckState.Loading -> Loading
                is StoreCheckState.Result -> if (state.isExist) AlreadyExists else NotExists
                else -> None
            }
    }
}
