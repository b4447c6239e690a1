package com.welrerio.domain.entity

import java.io.Serializable
import java.util.Date

/**
 * スレッドEntity
 * @property threadId[String] スレッドID
 * @property joinedUsers[List<MessageUser>] スレッド参加ユーザーリスト
 * @property lastUpdatedDate[Date] 最終更新日時
 * @property representativeMessage[MessageBody] 代表メッセージ
 * @property representativeReply[MessageBody] 代表リプライ
 * @property unread[Boolean] 未読フラグ
 */
class MessageThread(
    val threadId: String,
    val joinedUsers: List<MessageUser>,
    val lastUpdatedDate: Date,
    val representativeMessage: MessageBody,
    val representativeReply: MessageBody?,
    val unread: Boolean
) : Serializable
