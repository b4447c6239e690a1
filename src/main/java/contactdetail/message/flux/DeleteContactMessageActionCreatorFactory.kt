/*
 * Builds a delete-message action creator around the given message thread repository.
 */
package contactdetail.message.flux

import app.chat.action.MessageThreadRepository

interface DeleteContactMessageActionCreatorFactory {
    fun create(
        threadApi: MessageThreadRepository
    ): DeleteContactMessageActionCreator
}
