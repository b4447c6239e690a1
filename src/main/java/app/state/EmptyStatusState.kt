/*
 * Holds eleven singleton states and no data case, so an exhaustive when over it needs no payload
 * handling.
 */
package app.state

/**
 * Unlike SimpleStatusState, this set has no Stopped case.
 */
sealed interface EmptyStatusState {
    object Loading : EmptyStatusState

    object Idle : EmptyStatusState

    object Empty : EmptyStatusState

    object Error : EmptyStatusState

    object Refreshing : EmptyStatusState

    object Cancelled : EmptyStatusState

    object Finished : EmptyStatusState

    object Unknown : EmptyStatusState

    object NotFound : EmptyStatusState

    object Skipped : EmptyStatusState

    object Disabled : EmptyStatusState
}
