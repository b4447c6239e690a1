/*
 * Pairs a reaction type with its count for a message, in a serializable form.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.MessageReactionType
import java.io.Serializable

class MessageReaction(
    val reactionType: MessageReactionType,
    val count: Int
) : Serializable
