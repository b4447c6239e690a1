package app.message.model

import app.registry.PostingMessage

/**
 * Only one subclass exists, so a when over it needs one branch.
 */
sealed class MessageSendAction {
    data class CreateThreadThenPost(
        val postingMessage: PostingMessage,
        val sendingTargetIds: ArrayList<*>,
    ) : MessageSendAction()


}
