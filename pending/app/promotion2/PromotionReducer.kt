/*
 * Updates the promotion part of HomeUiState. One function folds a new count source into it, and
 * the other steps the close flow through its three states. Both return a copy that keeps
 * homeScreenState, except when reduceCount builds the first state.
 */
package app.promotion2

object PromotionReducer {
    // Once the inbox candidate has been shown, every count is reported as NeverShown.
    fun reduceCount(state: HomeUiState?, countSource: CountSource): HomeUiState {
        // With no prior state, the count is stored as given, the screen starts Initializing, the
        // in-app promotion is hidden and nothing is closed; isZenroZaCandidateShown is not
        // consulted on this path.
        return if (state == null) {
            HomeUiState(
                homeScreenState = HomeScreenState.Initializing,
                promotionState = PromotionState2(
                    zenroZaCandidatePromotionState = countSource,
                    inAppPromotionState = InAppPromotionState.HiddenInAppPromotionState,
                    closeState = PromotionCloseState.NOT_CLOSED,
                ),
            )
        } else {
            val promotionState = state.promotionState
            state.copy(
                promotionState = promotionState.copy(
                    zenroZaCandidatePromotionState = if (promotionState.isZenroZaCandidateShown) {
                        // Example: once the candidate is shown, Candidate with property.count 3
                        // becomes NeverShown(3), Zero or Hidden becomes NeverShown(0), and an
                        // existing NeverShown passes through unchanged.
                        when (countSource) {
                            is CountSource.Candidate ->
                                CountSource.NeverShown(
                                    count = countSource.property.count
                                )

                            is CountSource.NeverShown ->
                                countSource

                            CountSource.Zero,
                            CountSource.Hidden ->
                                CountSource.NeverShown(0)
                        }
                    } else {
                        countSource
                    }
                )
            )
        }
    }

    /**
     * Only closeState changes, and the action is applied without checking the current closeState,
     * so CONFIRM_CLOSE reaches CLOSED even without a preceding BEFORE_CLOSE.
     */
    fun reducePromotionClose(state: HomeUiState, action: PromotionCloseAction): HomeUiState {
        val promotionState = state.promotionState
        val newPromotionState =
            when (action) {
                PromotionCloseAction.BEFORE_CLOSE ->
                    promotionState.copy(
                        closeState = PromotionCloseState.CLOSING
                    )

                PromotionCloseAction.CANCEL_CLOSE ->
                    promotionState.copy(
                        closeState = PromotionCloseState.NOT_CLOSED
                    )

                PromotionCloseAction.CONFIRM_CLOSE ->
                    promotionState.copy(
                        closeState = PromotionCloseState.CLOSED
                    )

                // The hide request's own steps leave the close state as it is.
                else -> promotionState
            }
        return state.copy(promotionState = newPromotionState)
    }
}
