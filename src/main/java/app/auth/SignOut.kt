/*
 * Sign-out reasons; ForceSignOut carries the AuthFailure that caused it.
 */
package app.auth

sealed class SignOut {
    data class ForceSignOut(val cause: AuthFailure): SignOut()
}
