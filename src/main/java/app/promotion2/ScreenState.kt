/*
 * Represents the screen as idle, loading, error, or content; the content state bundles an active
 * virtual card state, a feed response, promotion data and two display flags.
 */
package app.promotion2

sealed class ScreenState {
    object IdleScreenState : ScreenState()
    object LoadingScreenState : ScreenState()
    data class ShouldShowContentState(
        val virtualCardState: VirtualCardState.ActiveState,
        val feedState: FeedUpdate.ResponseUpdate,
        val fetchPromotionContentState: PromotionState,
        val needsShowZenroZaCandidatePromotion: Boolean,
        val canShowTelvaviaScanPromotion: Boolean,
    ) : ScreenState()
    object ErrorScreenState : ScreenState()
}
