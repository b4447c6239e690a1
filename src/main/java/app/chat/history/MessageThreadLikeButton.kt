/*
 * Holds two flags for the like button: liked by me and enabled.
 */
package app.chat.history

data class MessageThreadLikeButton(
    val isLikedByMe: Boolean,
    val isEnable: Boolean,
)
