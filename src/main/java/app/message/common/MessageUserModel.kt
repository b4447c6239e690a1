/*
 * Pairs a message user with the flags a row shows, and of these only checked can change after
 * creation.
 */
package app.message.common

import com.welrerio.domain.entity.MessageUser

class MessageUserModel(
    val messageUser: MessageUser,
    val showDepartment: Boolean,
    var checked: Boolean,
    val disabled: Boolean
)
