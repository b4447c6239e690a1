/*
 * Describes what a promotion slot renders: nothing, a ZenroZa candidate count, or an in-app
 * promotion built from text, optional links and image, and a feature type. The in-app variant
 * computes its InAppPromotionType from featureType once, at construction, so the derived type
 * cannot drift from the feature type of that instance.
 */
package app.promotion2

import android.graphics.Bitmap
import com.welrerio.domain.entity.FeatureType

sealed interface PromotionViewProperty {
    object EmptyViewProperty : PromotionViewProperty

    data class ZenroZaCandidateViewProperty(
        val count: Int,
    ) : PromotionViewProperty

    data class InAppPromotionViewProperty(
        val promotionId: String,
        val title: String,
        val description: String?,
        val seeFeatureDescriptionUrl: String?,
        val image: Bitmap?,
        val featureType: FeatureType,
        val algorithm: String,
        val abtestId: String?,
    ) : PromotionViewProperty {
        // null for feature types that have no in-app promotion
        val inAppPromotionType = when (featureType) {
            // The when is used as an expression with no else branch, so adding a FeatureType value
            // stops compilation until it is mapped here.
            FeatureType.TELVAVIA_SEARCH -> InAppPromotionType.TELVAVIA_SEARCH
            FeatureType.CONTACT, FeatureType.UNKNOWN -> null
            FeatureType.COMPANY_SEARCH -> InAppPromotionType.COMPANY_SEARCH
            FeatureType.USER_FOLLOW -> InAppPromotionType.USER_FOLLOW
            // This is the only pair whose names differ between FeatureType and InAppPromotionType.
            FeatureType.INCOMING_CALL_IDENTIFICATION -> InAppPromotionType.INCOMING_CALL_ID_IDENTIFY
            FeatureType.COMPANY_V2_SEARCH -> InAppPromotionType.COMPANY_V2_SEARCH
            FeatureType.COMPANY_FOLLOW -> InAppPromotionType.COMPANY_FOLLOW
            FeatureType.TELVAVIA_SCAN_BY_SMARTPHONE -> InAppPromotionType.TELVAVIA_SCAN_BY_SMARTPHONE
        }
    }
}
