package app.telvavia.image2

import action.PayloadAction
import com.welrerio.domain.constant.TelvaViaImageSide

/**
 * Carries the chosen image side to TelvaViaImageSideHandler as its payload.
 */
class TelvaViaImageSideAction(private val payload: TelvaViaImageSide) : PayloadAction {

    override fun getPayload(): TelvaViaImageSide {
        return payload
    }
}
