/*
 * Outgoing-call preparation phases. Loaded carries the access token, identity, callable flag and
 * caller.
 */
package app.call.flux

import com.welrerio.domain.entity.Me
import com.welrerio.domain.entity.Twilio

sealed class OutgoingCallState {
    object Idle: OutgoingCallState()
    data class Loaded(val twilioAccessToken: Twilio.AccessToken, val identity:String, val isCallable: Boolean, val caller: Me) : OutgoingCallState()
    object Loading : OutgoingCallState()
}
