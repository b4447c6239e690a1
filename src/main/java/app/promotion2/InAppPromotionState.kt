/*
 * Represents the in-app promotion slot as loading, hidden, or content holding a view property and
 * a Telvavia scan flag.
 */
package app.promotion2

sealed interface InAppPromotionState {
    object LoadingInAppPromotionState : InAppPromotionState
    object HiddenInAppPromotionState : InAppPromotionState
    data class Content(
        val property: PromotionViewProperty.InAppPromotionViewProperty,
        val canShowTelvaviaScanPromotion: Boolean,
    ) : InAppPromotionState
}
