/*
 * Callable that passes a suggested id and the chosen candidate, unchanged, in a
 * CandidateSelectedAction to the select creator's dispatcher. It runs synchronously on the calling
 * thread and starts no background work.
 */
package com.welrerio.feature.zenroza.priretro

import candidate.CandidateItem.Candidate
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId
import pribevo.CandidateSelectActionCreator
import pribevo.CandidateSelectedAction

class CandidateSelectedReference(private val receiver: CandidateSelectActionCreator) :
    Function2<TranscriptionSuggestedTelvaViaId, Candidate, Unit> {

    override operator fun invoke(
        transcriptionSuggestedTelvaViaId: TranscriptionSuggestedTelvaViaId,
        candidate: Candidate
    ) {
        receiver.dispatcher.dispatch(
            CandidateSelectedAction(transcriptionSuggestedTelvaViaId, candidate)
        )
    }
}
