/*
 * Stores the promotion's closed date in the repository's coroutine context, then dispatches
 * CloseCandidatePromotionAction once that call has returned.
 */
package home.flux

import kotlinx.coroutines.withContext

class CloseCandidatePromotionExecute(private val dependencies: CloseZenroZaCandidatePromotionActionCreator
) {
    suspend fun execute() {
        withContext(dependencies.repository.scope.coroutineContext) { dependencies.repository.storeClosedDate() }
        dependencies.dispatcher.dispatch(CloseCandidatePromotionAction)
    }
}
