package app.promotion2

data class PromotionState2(
    val zenroZaCandidatePromotionState: CountSource,
    val inAppPromotionState: InAppPromotionState,
    val closeState: PromotionCloseState,
) {
    val isPromotionVisible: Boolean =
        zenroZaCandidatePromotionState is CountSource.Zero ||
            inAppPromotionState is InAppPromotionState.HiddenInAppPromotionState ||
            closeState == PromotionCloseState.CLOSING

    /**
     * True only for NOT_CLOSED. CLOSING already counts as closed here.
     */
    val isNotClosed: Boolean = closeState == PromotionCloseState.NOT_CLOSED
    val isZenroZaCandidateShown: Boolean = zenroZaCandidatePromotionState is CountSource.NeverShown
}
