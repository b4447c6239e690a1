/*
 * Turns a forced sign-out into a SignOutRequest and publishes it through the held ApiClient. Any
 * other SignOut value is ignored.
 */
package app.di4

import app.auth.AuthFailure
import app.auth.SignOut
import com.welrerio.domain.entity.SignOutCause
import signout.SignOutRequest

class SignOutEventHandler(
    private val holder: DispatcherHolder
) {

    suspend operator fun invoke(signOut: SignOut) {
        if (signOut is SignOut.ForceSignOut) {
            holder.dispatcher.publish(
                SignOutRequest(
                    when (val cause = signOut.cause) {
                        // The when has no else branch, so adding an AuthFailure subtype stops
                        // compilation here until it is mapped. IpAddressRejected passes its IP
                        // address on to the cause.
                        AuthFailure.ForceVersionUp -> SignOutCause.ForceVersionUp
                        AuthFailure.ExpiredPassword -> SignOutCause.ExpiredPassword
                        AuthFailure.InvalidAccessToken -> SignOutCause.InvalidAccessToken
                        AuthFailure.NoPermissionToUseApp -> SignOutCause.NoPermissionToUseApp
                        is AuthFailure.IpAddressRejected -> SignOutCause.IpAddressRejected(cause.ipAddress)
                        AuthFailure.MultiFactorAuthSettingRequired -> SignOutCause.MultiFactorAuthSettingRequired
                    }
                )
            )
        }
    }
}
