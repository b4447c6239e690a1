/*
 * Four data-less states of a login-related request: idle, processing, success and failure.
 */
package app.signin2

sealed class LoginRequestState {
    data object Idle : LoginRequestState()
    data object Processing : LoginRequestState()
    data object Success : LoginRequestState()
    data object Failure : LoginRequestState()
}
