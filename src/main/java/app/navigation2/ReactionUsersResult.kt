/*
 * Carries one page of reacting users and whether another page exists.
 */
package app.navigation2

import com.welrerio.domain.entity.MessageReactionUser

data class ReactionUsersResult(
    val reactionUserList: List<MessageReactionUser>,
    val hasNext: Boolean
)
