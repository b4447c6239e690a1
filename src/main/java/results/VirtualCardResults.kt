package results

import com.welrerio.domain.entity.TelvaVia
import com.welrerio.domain.entity.TelvaViaId

/** The card chosen to become the virtual card: found with its entry state, or none stored. */
sealed class CandidateRequestState {
    data class Found(val entry: TelvaVia) : CandidateRequestState()
    object NotFound : CandidateRequestState()
}

/** A reply with the user's virtual card to a received one: the event the return's action creator maps. */
typealias ReplyResult = app.virtualcard3.ShareEvent

/** A card taken in from the other service's exchange link. */
sealed class EightExchangeResult {
    data class Success(val telvaViaId: TelvaViaId) : EightExchangeResult()
}

/** The other service's exchange, cancelled. */
sealed class EightCancelResult {
    object Cancelled : EightCancelResult()
}
