/*
 * Action that carries a VisibilityStatus as its payload for dispatch.
 */
package app.visibility.actions

import com.welrerio.domain.constant.VisibilityStatus
import event.PayloadAction

class VisibilityStatusPayloadAction(
    override val payload: VisibilityStatus
) : PayloadAction<VisibilityStatus>
