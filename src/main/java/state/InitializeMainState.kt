package state

import com.welrerio.domain.entity.virtualcard.VirtualCard

/**
 * The virtual-card main screen's first load: Loading, Loaded with the user's card, Forbidden, or
 * one of the error states below.
 */
sealed interface InitializeMainState {
    object Loading : InitializeMainState
    data class Loaded(val card: VirtualCard) : InitializeMainState
    object Forbidden : InitializeMainState
}

/** The server could not answer (unavailable, server error or not found). */
object InitializeMainServerError : InitializeMainState

/** The request did not reach the server. */
object InitializeMainNetworkError : InitializeMainState

/** Any other failure, reported to Crashlytics. */
object InitializeMainUnknownError : InitializeMainState
