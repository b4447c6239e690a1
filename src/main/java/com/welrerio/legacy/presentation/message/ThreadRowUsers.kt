package com.welrerio.legacy.presentation.message

import com.welrerio.domain.entity.MessageUser
import thread.ThreadModel

/** The users a thread row names: the items of its model that are users. */
val ThreadModel.users: List<MessageUser>
    get() = items.filterIsInstance<MessageUser>()
