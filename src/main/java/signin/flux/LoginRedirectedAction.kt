package signin.flux

import event.Action

/**
 * The sign-in of an AD/SSO account: the server answered with its identity provider's sign-in page
 * ([location]) instead of a token.
 */
data class LoginRedirectedAction(
    val location: String,
    val email: String,
    val shouldRememberEmailAddress: Boolean,
) : Action
