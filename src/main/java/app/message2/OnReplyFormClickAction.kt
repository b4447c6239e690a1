/*
 * Action sent when a reply form is clicked.
 */
package app.message2

import event.Action
import com.welrerio.domain.entity.ThreadId

/**
 * Identifies the thread that the reply belongs to.
 */
internal data class OnReplyFormClickAction(
    val threadId: ThreadId
) : Action
