/*
 * Take-in states: ten payload-free objects implementing TakeInState directly, and TakeInSuccess
 * carrying a WelrerioTakeInResult.
 */
package app.state

import com.welrerio.domain.entity.virtualcard.WelrerioTakeInResult

sealed interface TakeInState {
    object TakeInBadRequest : TakeInState
    object TakeInLoading : TakeInState
    object TakeInTimeout : TakeInState
    object TakeInInvalid : TakeInState
    object TakeInDenied : TakeInState
    object TakeInOffline : TakeInState
    object TakeInDuplicate : TakeInState
    object TakeInPending : TakeInState
    object TakeInEmpty : TakeInState
    object TakeInCanceled : TakeInState

    /**
     * Sole member with data; with no error sub-interface, a when must list every object or use
     * else.
     */
    data class TakeInSuccess(val result: WelrerioTakeInResult) : TakeInState
}
