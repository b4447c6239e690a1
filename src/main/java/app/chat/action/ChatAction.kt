/*
 * Defines a closed set of chat actions: cases with no data are singleton data objects, cases with
 * values are data classes, and the thread cases sit under a nested sealed ThreadAction. Because
 * the hierarchy is sealed, a `when` over ChatAction can be exhaustive without an else branch.
 */
package app.chat.action

import mention.MentionUser as MentionedUser
import message.MessageUser

sealed class ChatAction {

    data object BackScreen : ChatAction()

    data object HideKeyboard : ChatAction()

    data object SaveEditedMessage : ChatAction()

    data class CopyText(val text: String) : ChatAction()
    data class ScrollToBottom(val index: Int) : ChatAction()
    data class ShowKeyboard(val shouldSelectEnd: Boolean) : ChatAction()
    data class MoveToIxraRix(val telvaViaIds: List<String>) : ChatAction()
    data class MoveToContact(val contactId: String) : ChatAction()
    data class MoveToPersonDetail(val telvaViaId: String) : ChatAction()
    /**
     * threadId is nullable, so handlers of this action must cope with a missing thread.
     */
    data class MoveToAllJoiningUsers(
        val mentionedUsers: List<MentionedUser>,
        val threadId: String?,
    ) : ChatAction()
    data class MoveToAddedUsersAtSentTime(val mentionedUsers: List<MessageUser>) : ChatAction()
    data class MoveToRequestedUsers(val requestedUsersAtSentTime: List<MessageUser>) : ChatAction()
    data class MoveToLikeUserList(val messageThreadId: String, val messageId: String) : ChatAction()

    /**
     * A handler can match ThreadAction as one branch or match its two cases separately; both carry
     * only the thread id.
     */
    sealed class ThreadAction : ChatAction() {
        data class OnDeleteThread(val threadId: String) : ThreadAction()
        data class ThreadAlreadyDeleted(val threadId: String) : ThreadAction()
    }

    data class InitializeHistory(val forceScrollToBottom: Boolean) : ChatAction()
}
