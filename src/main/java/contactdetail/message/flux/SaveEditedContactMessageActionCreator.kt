/*
 * Saves an edited contact message. It acts only on an active edit action, validates the text with
 * its mentions, then sends it to the message repository and dispatches the outcome. The order is
 * Started, then Failed or Succeeded. A validation failure sends only OverMentionedCountFailure and
 * makes no request.
 */
package contactdetail.message.flux

import app.chat.action.MessageThreadRepository
import app.message.common.MessageValidationState
import app.message.compose.MessageBuilder
import app.result.MentionApiResult
import contactmessage.MessageThreadAction
import screeninstance.Dispatcher

class SaveEditedContactMessageActionCreator(
    private val dispatcher: Dispatcher,
    private val repository: MessageThreadRepository,
    messageBuilder: MessageBuilder,
) {
    suspend fun execute(action: MessageThreadAction) {
        // Any other action, or an active action that is not an edit, returns without dispatching
        // anything.
        if (action !is MessageThreadAction.Active) return
        val actionType = action.actionType
        if (actionType !is MessageThreadAction.Active.ActiveActionType.Edit) return

        val messageBody = action.message
        val mentionedUsers = action.mentionableColleagueList
        val mentionedBizCards = action.mentionableGaldaRia

        // Validation runs before Started, so a rejected message never puts the screen into a
        // saving state.
        val validationMessage =
            MessageBuilder.buildMessage(messageBody, mentionedBizCards, mentionedUsers)
        if (validationMessage is MessageValidationState.Invalid) {
            dispatcher.dispatch(SaveEditedContactMessageAction.OverMentionedCountFailure)
            return
        }

        dispatcher.dispatch(SaveEditedContactMessageAction.Started)
        val threadId = actionType.threadId.toString()
        val messageId = actionType.messageId
        // The save call takes plain id strings, so colleagues map to their userId values and
        // business card mentions to their telvaViaId values.
        val mentionUserIds: List<String> = mentionedUsers.map { it.userId }
        val mentionTelvaViaIds: List<String> = mentionedBizCards.map { it.telvaViaId }
        val mentionApiResult = repository.contactMessageRepository.saveEditedContactMessage(
            threadId,
            messageId,
            messageBody,
            mentionUserIds,
            mentionTelvaViaIds,
            false,
        )
        // An ApiError2 result becomes Failed, whose error property turns it into a dialog message,
        // and a Success2 result becomes Succeeded.
        when (mentionApiResult) {
            is MentionApiResult.ApiError2 -> dispatcher.dispatch(
                SaveEditedContactMessageAction.Failed(
                    mentionApiResult,
                ),
            )
            is MentionApiResult.Success2 -> dispatcher.dispatch(
                SaveEditedContactMessageAction.Succeeded(
                    mentionApiResult,
                ),
            )
        }
    }
}
