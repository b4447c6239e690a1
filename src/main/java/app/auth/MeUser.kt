package app.auth

/**
 * The signed-in user as the message thread state holds it: the thread marks its own messages by
 * this id.
 */
data class MeUser(val userId: String)
