/*
 * Serializable value that pairs a reaction type with its count, for encoding with
 * kotlinx.serialization.
 */
package message

import com.welrerio.domain.constant.MessageReactionType as ReactionType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name fixes the encoded type name, so it does not follow this Kotlin package.
 */
@Serializable
@SerialName("com.welrerio.shared.core.model.clientapi.model.message.MessageReaction")
data class MessageReaction(
    val reactionType: ReactionType,
    val count: Int
)
