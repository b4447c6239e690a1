package message

/**
 * What a screen with a message view shows: its progress, its content, or a message instead of
 * the content ([Notice], [Failure], [Empty]).
 */
sealed class MessageState {
    object Loading : MessageState()
    object Content : MessageState()
}

/** A note shown beside the content. */
object Notice : MessageState()

/** The content could not be loaded. */
object Failure : MessageState()

/** There is no content to show. */
object Empty : MessageState()
