package app.contact.view

import com.welrerio.domain.entity.ThreadId
import com.welrerio.domain.entity.UserId

/**
 * Reply form state for one thread, carrying myUserId and highlighting.
 */
data class ReplyToThreadFormViewProperty(
    val threadId: ThreadId,
    val myUserId: UserId,
    val highlighting: ItemSection
)
