/*
 * Holds everything needed to draw one risk label. Per @DrawableRes, iconResource must be a
 * drawable resource id.
 */
package riskassessment

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

data class RiskAssessmentLabelViewProperty(
    val text: String,
    val textAndIconColor: Color,
    val backgroundColor: Color,
    @DrawableRes val iconResource: Int,
    val isAlwaysDisplayShowMoreButton: Boolean,
)
