package app.contactmessage.state

/**
 * The text put before the mentioned users' names in a contact message.
 */
data class MentionPrefix(val value: String)
