package app.promotion2

data class PromotionState2(
    val zenroZaCandidatePromotionState: CountSource,
    val inAppPromotionState: InAppPromotionState,
    val closeState: PromotionCloseState,
) {
    /**
     * True while the candidate count (still Zero) or the in-app promotion is loading, or the promotion
     * is closing; the feed then shows a progress row in the promotion's place.
     */
    val isPromotionVisible: Boolean =
        zenroZaCandidatePromotionState is CountSource.Zero ||
            inAppPromotionState is InAppPromotionState.LoadingInAppPromotionState ||
            closeState == PromotionCloseState.CLOSING

    /**
     * True only for NOT_CLOSED. CLOSING already counts as closed here.
     */
    val isNotClosed: Boolean = closeState == PromotionCloseState.NOT_CLOSED
    val isZenroZaCandidateShown: Boolean = zenroZaCandidatePromotionState is CountSource.NeverShown
}
