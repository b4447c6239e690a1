package pl

/** The text of a message as typed, before it is sent. */
data class MessageBody(val text: String)
