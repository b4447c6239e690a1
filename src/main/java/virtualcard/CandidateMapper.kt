package virtualcard

import com.welrerio.domain.entity.Item
import com.welrerio.domain.entity.TelvaVia
import results.CandidateRequestState

/** The stored candidate card as the server has it: found, with its entry state. */
class CandidateMapper {
    fun observeCandidateRequest(response: Item<TelvaVia>): CandidateRequestState =
        CandidateRequestState.Found(response.item)
}
