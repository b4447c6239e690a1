/*
 * Works out which card state to show by checking the virtual card through the repository. When no
 * card is registered, it asks the digitization source about the current card id. That answer is
 * folded back into a VirtualCardState through fromCandidateResult. getVirtualCardState is the
 * entry point, and getCandidateDigitizationRequestState can also be called on its own.
 */
package virtualcard.common

import app.util2.CompanyNewsTelvaViaRenewalItemBinding
import app.state.TelvaViaResult
import app.state.VirtualCardResult
import com.welrerio.domain.entity.virtualcard.VirtualCardId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import telvavia.repository.TelvaViaRepositoryImpl
import app.repository.VirtualCardRepository
import wl.CandidateRequestState
import wl.CardEvent

class VirtualCardCommonUseCase constructor(
    private val virtualCardRepository: VirtualCardRepository,
    private val digitizationSource: TelvaViaRepositoryImpl
) {

    suspend fun getCandidateDigitizationRequestState(): CandidateRequestResult {
        // With no current id there is nothing to look up, so it reports NotRequested without
        // calling the search API.
        val currentTelvaViaId = virtualCardRepository.getCurrentVirtualCardId() ?: return CandidateRequestResult.Completed(CandidateRequestState.NotRequested)

        return withContext(Dispatchers.IO) {
            // As a when expression this must stay exhaustive, so any new TelvaViaResult case needs
            // a branch here.
            when (val telvaViaResult = digitizationSource.searchApi.fetchTelvaVia(currentTelvaViaId.toString())) {
                is TelvaViaResult.TelvaViaSuccess -> {
                    CandidateRequestResult.Completed(CandidateRequestState.Candidate(
                        CompanyNewsTelvaViaRenewalItemBinding(
                        telvaViaId = currentTelvaViaId,
                        telvaViaEntryStatus = telvaViaResult.telvaVia.entryStatus
                    )))
                }
                // These three give no entry status to map, and fromCandidateResult later turns
                // Ineligible into Pending.
                TelvaViaResult.TelvaViaEmpty,
                TelvaViaResult.TelvaViaLoading,
                TelvaViaResult.TelvaViaCancelled -> {
                    CandidateRequestResult.Ineligible
                }
                TelvaViaResult.TelvaViaNetworkFailure -> CandidateRequestResult.Unavailable
                // A timeout is reported as NotRequested, which fromCandidateResult later turns
                // into Completed(CardEvent.None).
                TelvaViaResult.TelvaViaTimeoutFailure -> {
                    virtualCardRepository.observeVirtualCards()
                    CandidateRequestResult.Completed(CandidateRequestState.NotRequested)
                }
                TelvaViaResult.TelvaViaAuthFailure -> CandidateRequestResult.Failed
                TelvaViaResult.TelvaViaServerFailure -> CandidateRequestResult.Unprocessed
            }
        }
    }

    suspend fun getVirtualCardState(): VirtualCardState {
        return when (val checkEcardStatusResult = virtualCardRepository.checkEcardStatus()) {
            is VirtualCardResult.Success -> {
                val virtualCard = checkEcardStatusResult.virtualCard
                // Without a URL only the id is passed on as Issued; with one, the whole card goes
                // into Present.
                if (virtualCard.virtualCardUrl == null) {
                    VirtualCardState.Completed(CardEvent.Issued(VirtualCardId(virtualCard.id)))
                } else {
                    VirtualCardState.Completed(CardEvent.Present(card = virtualCard))
                }
            }
            VirtualCardResult.Absent -> VirtualCardState.Absent
            VirtualCardResult.Pending -> VirtualCardState.Pending
            VirtualCardResult.Unsupported -> VirtualCardState.Unsupported
            // Only this case reaches the remote lookup: a network failure there gives
            // CandidateRequestResult.Unavailable, which becomes VirtualCardState.Absent, while an
            // OCR entry status gives Completed(CardEvent.Pending(id)).
            VirtualCardResult.Unregistered -> {
                VirtualCardState.fromCandidateResult(getCandidateDigitizationRequestState())
            }
            VirtualCardResult.NotFound -> VirtualCardState.Completed(CardEvent.Empty)
            // Processing and Pending both collapse to Pending.
            VirtualCardResult.Processing -> VirtualCardState.Pending
            VirtualCardResult.Unavailable -> VirtualCardState.Unavailable
            // Network, server, forbidden and failed checks: the card can't be shown now.
            else -> VirtualCardState.Unavailable
        }
    }
}
