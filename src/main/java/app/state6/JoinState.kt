/*
 * Pairs a list of joined message users with a joined flag, storing the given ArrayList as is,
 * without copying it.
 */
package app.state6

import com.welrerio.domain.entity.MessageUser

class JoinState(
    val joinedUsers: ArrayList<MessageUser>,
    val joined: Boolean
)
