/*
 * Records a message reaction; the single property entry, reactionType, holds reactionType.name and
 * is built when the event is constructed.
 */
package app.analytics

import message.ReactionType

data class MessageReactionEvent(
    val reactionType: ReactionType,
    override val key: String = "[app] Message Reaction",
    override val property: Map<String, String> = mapOf(
        Pair("reactionType", reactionType.name)
    ),
) : AnalyticsEvent {
    /**
     * Same map as property.
     */
    override val properties: Map<String, String> = property

    override fun toString(): String =
        "MessageReaction(reactionType=$reactionType, key=$key, property=$property)"
}
