/*
 * Holds the result of checking a message. Invalid keeps one flag for each check: body length,
 * attached count and mentioned colleague count. Valid carries the body and the two id lists to
 * send.
 */
package app.message.common

import app.message.model.MessageBody

sealed class MessageValidationState {
    data class Invalid(
        val isMessageBodyLengthValid: Boolean,
        val isAttachingTelvaViaCountValid: Boolean,
        val isMentionedColleagueCountValid: Boolean
    ) : MessageValidationState()

    data class Valid(
        val messageBody: MessageBody,
        val attachingTelvaViaIdList: ArrayList<String>,
        val mentionedColleagueIdList: ArrayList<String>
    ) : MessageValidationState()
}
