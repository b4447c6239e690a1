/*
 * A message's reaction is either none or a like, nothing else.
 */
package com.welrerio.domain.constant

/**
 * メッセージへのリアクションの種類
 */
enum class MessageReactionType {
    NONE,
    LIKE
}
