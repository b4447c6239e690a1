/*
 * Action carrying the tapped text and the user id of the message's author.
 */
package contactdetail.message.flux

import event.Action

internal data class TapCopyAction(
    val text: String,
    val messageAuthorUserId: String
) : Action
