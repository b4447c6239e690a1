/*
 * Passes the given message thread action to the execute method of the activity's
 * saveEditedContactMessageActionCreator.
 */
package app.handlers

import com.welrerio.feature.contactdetail.ContactDetailActivity
import contactmessage.MessageThreadAction

internal suspend fun ContactDetailActivity.sendMessageInput(messageInputState: MessageThreadAction) {
    saveEditedContactMessageActionCreator.value.execute(messageInputState)
}
