package app.home.feed

import app.promotion2.PromotionViewProperty

/**
 * Receives taps on the inbox candidate promotion card, each with the promotion that was acted on.
 */
interface PromotionEventListener {

    fun onRegisterClick(promotion: PromotionViewProperty.ZenroZaCandidateViewProperty)

    fun onCloseClick(promotion: PromotionViewProperty.ZenroZaCandidateViewProperty)

}
