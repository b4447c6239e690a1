/*
 * Action sent when the comment button is clicked.
 */
package app.message2

import event.Action

/**
 * Carries the contact owner's id and name.
 */
internal data class OnCommentButtonClickAction(
    val contactOwnerId: String,
    val contactOwnerName: String
) : Action
