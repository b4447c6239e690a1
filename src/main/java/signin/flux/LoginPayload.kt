/*
 * Marks which part of sign-in a payload action refers to: email, password or completion.
 */
package signin.flux

sealed class LoginPayload {
    object EmailPayload : LoginPayload()
    object PasswordPayload : LoginPayload()
    object CompletionPayload : LoginPayload()
}
