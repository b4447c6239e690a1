package app.pribevo

import app.telvavia.inbox.ZenroZaRepository
import app.state.ListState
import candidate.CandidateState
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId

class UndoDismissCoroutine(
    private val creator: UndoDismissActionCreator,
    private val candidateId: TranscriptionSuggestedTelvaViaId,
    private val previousState: CandidateState
) {
    suspend fun execute() {
        val repository = creator.interactor.config.repository as ZenroZaRepository
        // Undoing a dismissal calls deleteTelvaVia with the raw id value. The cast above throws if
        // the repository is another type.
        val result = repository.deleteTelvaVia(candidateId.value)
        when (result) {
            ListState.ListSuccess -> {
                creator.store.dispatch(TakeInCandidateResultAction.Succeed(candidateId))
            }
            is ListState.ListError -> {
                // previousState is handed back unchanged, so the candidate can return to the state
                // it had before the undo.
                creator.store.dispatch(
                    TakeInCandidateResultAction.Error(candidateId, previousState)
                )
            }
        }
    }
}
