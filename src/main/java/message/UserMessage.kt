package message

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.serializer.DateTimeWithTimeZoneSerializer
import virtualcard.MentionableTelvaVia
import com.welrerio.domain.constant.MessageReactionType

/**
 * チャットに投稿された一般ユーザーのメッセージを表す
 *
 * @property author [MessageUser]
 * @property text メッセージの内容
 * @property _postedTime メッセージを投稿した時刻
 * @property editedTime メッセージを編集した時刻
 * @property mentionedUsers メンションされたユーザーのリスト
 * @property mentionedBizCards メンションされた名刺のリスト
 * @property mentionedContactId メンションされた連絡先のID
 * @property unread メッセージを未読かどうか
 * @property reactions [MessageReaction] のリスト
 * @property ownReactionType 自身が送ったリアクションのタイプ
 * @property postedTime null でない投稿時刻 (生成時に null なら例外)
 */
@Serializable
@SerialName("com.welrerio.shared.core.model.clientapi.model.message.UserMessage")
data class UserMessage(
        override val threadId: String,
        override val messageId: String,
        val author: MessageUser,
        val text: String,
        @SerialName("postedTime")
        @Serializable(with = DateTimeWithTimeZoneSerializer::class)
        val _postedTime: Instant?,
        @Serializable(with = DateTimeWithTimeZoneSerializer::class)
        val editedTime: Instant?,
        val mentionedUsers: List<MessageUser>?,
        val mentionedBizCards: List<MentionableTelvaVia>?,
        val mentionedContactId: String?,
        val unread: Boolean,
        val reactions: List<MessageReaction>,
        val ownReactionType: MessageReactionType,
) : SystemMessage() {
    @Transient
    override val postedTime: Instant = requireNotNull(_postedTime)
}
