/*
 * Pairs a thread user's id with a name, compared by value.
 */
package app.chat.history

data class MessageThreadUser(
    val id: String,
    val name: String,
)
