/*
 * Action carrying the ThreadId of the confirmed discard dialog.
 */
package contactdetail.message.flux

import com.welrerio.domain.entity.ThreadId
import event.Action

data class OnClickOkDiscardInputFormDialogAction(val threadId: ThreadId) : Action
