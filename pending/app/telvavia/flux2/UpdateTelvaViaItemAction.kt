package app.telvavia.flux2

import app.flux.action.PayloadAction
import com.welrerio.domain.entity.TelvaVia

/**
 * A data class, so two actions carrying equal cards compare equal.
 */
internal data class UpdateTelvaViaItemAction(
    // `TelvaViaItem` の状態を更新する対象となる `TelvaVia`
    override val payload: TelvaVia,
) : PayloadAction
