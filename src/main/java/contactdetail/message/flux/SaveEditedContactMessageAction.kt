/*
 * Actions sent while saving an edited contact message. Started comes before the request, and
 * Succeeded or Failed follows it. OverMentionedCountFailure replaces all three when validation
 * rejects the message before any request.
 */
package contactdetail.message.flux

import app.result.MentionApiResult
import app.result.MessageResponse
import event.Action

sealed class SaveEditedContactMessageAction : Action {
    data class Failed(val response: MentionApiResult.ApiError2) : SaveEditedContactMessageAction() {
        /** The failure as the contact message list tells it in a dialog. */
        val error: MessageResponse
            get() = when (response) {
                // The when has no else branch, so every error case must be listed, and a new case
                // needs its own mapping here.
                MentionApiResult.BadRequest -> MessageResponse.ClientError
                MentionApiResult.Forbidden -> MessageResponse.Forbidden
                MentionApiResult.NotFound -> MessageResponse.NotFound
                MentionApiResult.NetworkError -> MessageResponse.NetworkError
                MentionApiResult.InternalServerError -> MessageResponse.ServerError
                MentionApiResult.UnexpectedError -> MessageResponse.Unknown
                MentionApiResult.UnsupportedInlineMentionMessage -> MessageResponse.Unavailable
            }
    }

    data object Started : SaveEditedContactMessageAction()

    data class Succeeded(val response: MentionApiResult.Success) : SaveEditedContactMessageAction()

    data object OverMentionedCountFailure : SaveEditedContactMessageAction()
}
