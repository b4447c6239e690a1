/*
 * Action carrying a remembered email address, which may be null.
 */
package signin.flux

import event.Action

data class GetRememberedEmailAddressAction(
    val email: String?
) : Action
