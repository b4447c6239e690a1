package messagemodel

/** An item of a message thread's list; the thread's actions tell a message by its id. */
sealed class MessageItem {
    data class Message(val messageId: String) : MessageItem()
}
