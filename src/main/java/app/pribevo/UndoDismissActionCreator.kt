package app.pribevo

import candidate.CandidateState
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId
import kotlinx.coroutines.launch
import priretro.ConfigHolder
import kotlinx.coroutines.CoroutineScope
import screeninstance.Dispatcher

/**
 * UndoDismissCoroutine reads store and interactor.config.repository from this.
 */
class UndoDismissActionCreator(
    val store: Dispatcher,
    val interactor: ConfigHolder,
    val coroutineScope: CoroutineScope
) {
    /** Brings the dismissed candidate back; a failure hands [previousState] back to the screen. */
    fun undo(candidateId: TranscriptionSuggestedTelvaViaId, previousState: CandidateState) {
        coroutineScope.launch { UndoDismissCoroutine(this@UndoDismissActionCreator, candidateId, previousState).execute() }
    }
}
