/*
 * Callable that takes a suggested id and a checked flag and passes both unchanged in a
 * CandidateCheckedAction to the confirm creator's dispatcher. It does no work of its own.
 */
package com.welrerio.feature.zenroza.priretro

import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId
import pribevo.CandidateCheckedAction
import pribevo.ConfirmActionCreator

class CandidateCheckedReference(private val receiver: ConfirmActionCreator) :
    Function2<TranscriptionSuggestedTelvaViaId, Boolean, Unit> {

    override operator fun invoke(
        transcriptionSuggestedTelvaViaId: TranscriptionSuggestedTelvaViaId,
        boolean: Boolean
    ) {
        receiver.dispatcher.dispatch(CandidateCheckedAction(transcriptionSuggestedTelvaViaId, boolean))
    }
}
