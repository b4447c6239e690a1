package candidate

/** The suggested-card screen: nothing suggested, no permission to see suggestions, or loaded. */
sealed interface TelvaViaScreenStateHolder {

    object Empty : TelvaViaScreenStateHolder

    object NoPermission : TelvaViaScreenStateHolder

    /** A loaded screen showing [state]. */
    data class LoadedState(val state: TelvaViaScreenState) : TelvaViaScreenStateHolder
}
