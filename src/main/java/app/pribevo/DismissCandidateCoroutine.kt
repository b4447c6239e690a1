package app.pribevo

import app.telvavia.inbox.ZenroZaRepository
import app.state.ActionResult
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId

/**
 * 候補却下コルーチン
 */
class DismissCandidateCoroutine(
    private val creator: DismissCandidateActionCreator,
    private val candidateId: TranscriptionSuggestedTelvaViaId
) {
    suspend fun execute() {
        val repository = creator.interactor.config.repository as ZenroZaRepository
        // Dismissing goes through updateTelvaVia with only the raw id value. The cast above throws
        // if the repository is another type.
        val result = repository.updateTelvaVia(candidateId.value)
        when (result) {
            ActionResult.ActionSuccess -> {
                creator.store.dispatch(TakeInCandidateIdleAction.IdleState)
            }
            is ActionResult.ActionFailure -> {
                // Failure keeps the candidate id so the failed item can be identified. Success
                // sends the id-less IdleState.
                creator.store.dispatch(TakeInCandidateIdleAction.Failed(candidateId))
            }
        }
    }
}
