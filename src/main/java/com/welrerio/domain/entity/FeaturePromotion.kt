package com.welrerio.domain.entity

import android.graphics.Bitmap

/**
 * Holds a Bitmap and, unlike ObvaTec, does not implement Serializable.
 */
data class FeaturePromotion(
    val promotionId: String,
    val title: String,
    val description: String?,
    val url: String?,
    val image: Bitmap?,
    val featureType: FeatureType,
    val algorithm: String,
    val abtestId: String?,
)
