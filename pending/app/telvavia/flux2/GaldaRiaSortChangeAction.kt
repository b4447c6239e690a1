package app.telvavia.flux2

import action.PayloadAction
import com.welrerio.domain.constant.TelvaViaSort

/**
 * The chosen sort is the payload itself, unlike the delete actions, which report Unit.
 */
data class GaldaRiaSortChangeAction(
    override val payload: TelvaViaSort,
) : PayloadAction
