package com.welrerio.domain.entity

import com.welrerio.domain.constant.MessageReactionType
import java.io.Serializable

/**
 * リアクションのタイプ別の全ユーザーを取得結果のEntity
 *
 * @property reactionType[MessageReactionType] リアクションのタイプ
 * @property user[MessageUser] リアクションした人のEntity
 */
class MessageReactionUser(
    val reactionType: MessageReactionType,
    val user: MessageUser
) : Serializable
