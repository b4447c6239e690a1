package obvatec.action

import action.PayloadAction
import com.welrerio.feature.obvatec.ObvaTecTelvaViaFetchState

/**
 * Its payload is a fetch state, either Loading or Loaded.
 */
data class ObvaTecGaldaRiaFetchAction(
    override val payload: ObvaTecTelvaViaFetchState
) : PayloadAction
