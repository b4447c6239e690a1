package app.contact

import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.UserId

/**
 * A typed message checked against the posting limits (body length, mentioned users, attached
 * cards): a draft ready to send, or why it can't be sent.
 */
sealed class MessageBuildResult {

    /** [overMentioned]: too many users or cards are mentioned; otherwise the body is too long. */
    data class Error(val overMentioned: Boolean) : MessageBuildResult()

    data class Success(
        val messageDraft: MessageDraft,
        val sendingTargetIds: List<UserId>,
        val telvaViaIds: List<TelvaViaId>,
    ) : MessageBuildResult()
}

/** The body of a message about to be sent. */
data class MessageDraft(val message: String)
