package com.welrerio.domain.entity

import java.io.Serializable

/**
 * スレッド詳細Entity
 * @property originMessage[MessageBody] 元メッセージ
 * @property replyMessages[List<MessageBody>] リプライリスト
 * @property joinedUsers[List<MessageUser>] スレッド参加ユーザーリスト
 */
class MessageThreadDetail(
    val originMessage: MessageBody,
    val replyMessages: List<MessageBody>,
    val joinedUsers: List<MessageUser>
) : Serializable
