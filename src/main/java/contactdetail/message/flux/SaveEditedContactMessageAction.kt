package contactdetail.message.flux

import app.result.MentionApiResult
import event.Action

sealed class SaveEditedContactMessageAction : Action {
    data class Failed(val response: MentionApiResult.ApiError2) : SaveEditedContactMessageAction()

    data object Started : SaveEditedContactMessageAction()

    data class Succeeded(val response: MentionApiResult.Success) : SaveEditedContactMessageAction()

    /**
     * Dispatched instead of Started when validation fails, so no save request follows it.
     */
    data object OverMentionedCountFailure : SaveEditedContactMessageAction()
}
