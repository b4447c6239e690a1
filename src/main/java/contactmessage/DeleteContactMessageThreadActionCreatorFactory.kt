/*
 * An interface whose create makes a DeleteContactMessageThreadActionCreator from a
 * MessageThreadRepository passed in on each call.
 */
package contactmessage

import app.chat.action.MessageThreadRepository
import contactdetail.message.flux.DeleteContactMessageThreadActionCreator

interface DeleteContactMessageThreadActionCreatorFactory {
    fun create(
        threadApi: MessageThreadRepository
    ): DeleteContactMessageThreadActionCreator
}
