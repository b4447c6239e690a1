package signin.flux

import event.Action

/**
 * The email address the user typed (or that an auto login signs in with).
 */
data class OnEmailEditedAction(
    val email: String
) : Action
