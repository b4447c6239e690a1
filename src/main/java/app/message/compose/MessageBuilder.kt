/*
 * Checks message drafts against three limits: a 4000-character body, 100 attached cards and 2000
 * mentioned users. The instance build() takes ID lists and returns a MessageBuildResult. The
 * companion buildMessage() first turns selected cards and contacts into IDs, then returns a
 * MessageValidationState with one flag per limit.
 */
package app.message.compose

import app.analytics.event.ActionDispatcher
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.ContactMessageUser
import com.welrerio.domain.entity.UserId
import app.data.repository.MessageRepository
import app.contact.MessageBuildResult
import app.contact.MessageDraft
import me.MeRepositoryImpl
import app.message.model.MessageBody
import selection.SelectedBizCard
import app.message.common.MessageValidationState as MessageValidation

/**
 * 入力されたテキストや添付情報からメッセージを構築する
 */
class MessageBuilder(
    val telvaViaRepository: MessageRepository,
    val userRepository: MeRepositoryImpl,
    val tracker: ActionDispatcher
) {

    /**
     * Checks [text] and the mentioned users and cards against the same limits as [buildMessage]:
     * too many users or cards is an over-mention; otherwise a too long body.
     */
    fun build(text: String, userIds: List<UserId>, telvaViaIds: List<TelvaViaId>): MessageBuildResult {
        // The limits are inclusive: exactly 2000 users or 100 cards still passes, while 2001 users
        // or 101 cards counts as over-mentioned.
        val isOverMentioned = userIds.size > 2000 || telvaViaIds.size > 100
        // When the body is too long and there are too many mentions, overMentioned is true, so
        // only the mention problem is reported. For example, 4001 characters with 3 users gives
        // overMentioned=false.
        return if (text.length > 4000 || isOverMentioned) {
            MessageBuildResult.Error(overMentioned = isOverMentioned)
        } else {
            MessageBuildResult.Success(MessageDraft(text), userIds, telvaViaIds)
        }
    }

    companion object {

        fun buildMessage(
            rowMessageBody: String,
            attachingGaldaRia: List<SelectedBizCard>,
            mentionedColleagueList: List<ContactMessageUser>
        ): MessageValidation {
            // Duplicate selections are kept, so each one counts toward the limits below.
            val attachingTelvaViaIdList = attachingGaldaRia.map { TelvaViaId(it.id) }
            val mentionedUserIdList = mentionedColleagueList.map { UserId(it.userId) }

            // length counts UTF-16 units, so a character outside the Basic Multilingual Plane uses
            // two of the 4000.
            val isLessThanMessageBodyLengthMax =
                rowMessageBody.length <= 4000
            val isLessThanAttachedGaldaRiaSizeMax =
                attachingTelvaViaIdList.size <= 100
            val isLessThanMentionedUserListSizeMax =
                mentionedUserIdList.size <= 2000

            // An empty body with empty lists meets all three checks, so an empty message is Valid.
            return if (isLessThanMessageBodyLengthMax &&
                isLessThanAttachedGaldaRiaSizeMax &&
                isLessThanMentionedUserListSizeMax
            ) {
                // The IDs go back into string form through each wrapper's toString() and are held
                // in new ArrayList instances.
                MessageValidation.Valid(
                    MessageBody(rowMessageBody),
                    ArrayList(attachingTelvaViaIdList.map { it.toString() }),
                    ArrayList(mentionedUserIdList.map { it.toString() })
                )
            } else {
                // Each flag is true when its limit is met, so callers can tell which part failed.
                // For example, 4001 characters with 3 cards and 0 users gives (false, true, true).
                MessageValidation.Invalid(
                    isLessThanMessageBodyLengthMax,
                    isLessThanAttachedGaldaRiaSizeMax,
                    isLessThanMentionedUserListSizeMax
                )
            }
        }
    }
}
