/*
 * Immutable count of reactions of one MessageReactionType.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.MessageReactionType

data class ContactMessageReaction(
    val reactionType: MessageReactionType,
    val count: Int,
)
