/*
 * Callable that starts the never-show-again step for one candidate. It dispatches the Started
 * action at once on the calling thread, then runs the execute step in a coroutine on IO within the
 * receiver's scope.
 */
package com.welrerio.feature.zenroza.priretro

import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.pribevo.NeverShowAgainAction
import app.pribevo.NeverShowAgainDependencies
import app.pribevo.NeverShowAgainExecute

class CandidateRemovedReference(private val receiver: NeverShowAgainDependencies) :
    Function1<TranscriptionSuggestedTelvaViaId, Unit> {

    override operator fun invoke(transcriptionSuggestedTelvaViaId: TranscriptionSuggestedTelvaViaId) {
        receiver.dispatcher.dispatch(NeverShowAgainAction.Started(transcriptionSuggestedTelvaViaId))
        // The call returns before this step finishes, so anything that reads the Started state may
        // run while the step is still pending.
        receiver.coroutineScope.launch(Dispatchers.IO) {
            NeverShowAgainExecute(receiver, transcriptionSuggestedTelvaViaId)
        }
    }
}
