/*
 * Long-tap event naming the thread, message, author and signed-in user.
 */
package contactdetail.message.flux

import com.welrerio.domain.entity.ThreadId
import event.Action

data class LongTapContactMessageAction(
    val threadId: ThreadId,
    val messageId: String,
    val authorId: String,
    val myUserId: String,
) : Action
