/*
 * Holds twelve payload-free singleton states as a sealed set, with no Success case. Any when over
 * it must cover each object or add an else.
 */
package app.state

sealed interface SimpleStatusState {
    object Loading : SimpleStatusState

    object Idle : SimpleStatusState

    object Empty : SimpleStatusState

    object Error : SimpleStatusState

    object Refreshing : SimpleStatusState

    object Cancelled : SimpleStatusState

    object Finished : SimpleStatusState

    object Unknown : SimpleStatusState

    object NotFound : SimpleStatusState

    object Skipped : SimpleStatusState

    object Disabled : SimpleStatusState

    /**
     * This is the one case not present in EmptyStatusState.
     */
    object Stopped : SimpleStatusState
}
