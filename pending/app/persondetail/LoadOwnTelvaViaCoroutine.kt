package app.persondetail

import com.welrerio.legacy.presentation.persondetail.OwnTelvaViaFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the user's own card [telvaViaId] on the own card page: its fields are bound from the cards
 * the page holds. A card the page does not hold leaves the page as it is
 * (app.handlers.DispatchingLambda, kind 7).
 */
class LoadOwnTelvaViaCoroutine(
    private val fragment: OwnTelvaViaFragment,
    private val telvaViaId: String,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.ownTelvaViaViewModel
        val index = viewModel.cards?.indexOfFirst { it.telvaViaId == telvaViaId } ?: -1
        if (index >= 0) {
            viewModel.bindCard(index)
        }
    }
}
