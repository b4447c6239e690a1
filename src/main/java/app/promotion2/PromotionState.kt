/*
 * Models promotion states; of the four, only Completed carries data, a FeaturePromotion.
 */
package app.promotion2

import com.welrerio.domain.entity.FeaturePromotion

sealed interface PromotionState {

    object Pending : PromotionState

    object Failed : PromotionState

    object Dismissed : PromotionState

    data class Completed(val content: FeaturePromotion) : PromotionState

}
