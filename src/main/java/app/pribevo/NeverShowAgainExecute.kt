/*
 * Archives a suggested item through the repository and reports the outcome as a
 * NeverShowAgainAction.
 */
package app.pribevo

import app.telvavia.inbox.ZenroZaRepository
import app.state.MiscResult
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId

suspend fun NeverShowAgainExecute(
    context: NeverShowAgainDependencies,
    id: TranscriptionSuggestedTelvaViaId
) {
    // Sends the raw id.value; the cast throws unless the repository is a ZenroZaRepository.
    when (
        val response = (
            context.repository.config.repository as
                ZenroZaRepository
            ).archiveTelvaVia(
            id = id.value
        )
    ) {
        is MiscResult.MiscFailure -> {
            // Failure echoes back the caller's typed id so the store knows which item failed; the
            // failure response itself is not passed on.
            context.dispatcher.dispatch(
                NeverShowAgainAction.Failed(
                    id = id
                )
            )
        }

        // Success carries no id, since Succeeded is a single object.
        MiscResult.MiscSuccess -> {
            context.dispatcher.dispatch(
                NeverShowAgainAction.Succeeded
            )
        }
    }
}
