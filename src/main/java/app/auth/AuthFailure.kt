/*
 * Closed set of authentication failure causes. Only IpAddressRejected carries data, the rejected
 * address; the other cases are singletons.
 */
package app.auth

sealed class AuthFailure {
    data object NoPermissionToUseApp: AuthFailure()

    data object ExpiredPassword: AuthFailure()
    data object MultiFactorAuthSettingRequired : AuthFailure()
    data object ForceVersionUp : AuthFailure()
    data class IpAddressRejected(val ipAddress: String) : AuthFailure()
    data object InvalidAccessToken : AuthFailure()
}
