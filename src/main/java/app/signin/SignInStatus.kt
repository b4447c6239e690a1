/*
 * Nine payload-free status singletons; since they are objects, equality is identity and each
 * status is a single shared instance.
 */
package app.signin

sealed class SignInStatus {
    object SignInStatusIdle : SignInStatus()
    object SignInStatusLoading : SignInStatus()
    object SignInStatusSuccess : SignInStatus()
    object SignInStatusError : SignInStatus()
    object SignInStatusLocked : SignInStatus()
    object SignInStatusOffline : SignInStatus()
    object SignInStatusExpired : SignInStatus()
    object SignInStatusVerifying : SignInStatus()
    object SignInStatusDone : SignInStatus()
}
