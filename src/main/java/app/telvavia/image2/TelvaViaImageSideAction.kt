package app.telvavia.image2

import action.PayloadAction
import com.welrerio.domain.constant.TelvaViaImageSide

/**
 * Carries the chosen image side to TelvaViaImageSideHandler as its payload.
 */
class TelvaViaImageSideAction(override val payload: TelvaViaImageSide) : PayloadAction<TelvaViaImageSide>
