/*
 * Loads a card state from the repository's setCardState and dispatches it as a
 * HomeVirtualCardAction.
 */
package home.flux

import app.promotion2.VirtualCardState
import cards.CardImageState

class FetchHomeVirtualCardExecute(
        private val showLoading: Boolean,
        private val dependencies: CardImageState
) {
    suspend fun execute() {
        // When showLoading is set, NoVirtualCardState is dispatched first, before the repository
        // call is made.
        if (showLoading) {
            dependencies.dispatcher.dispatch(HomeVirtualCardAction(VirtualCardState.NoVirtualCardState))
        }
        val state = dependencies.repository.setCardState()
        dependencies.dispatcher.dispatch(HomeVirtualCardAction(state))
    }
}
