/*
 * Groups four fixed colour constants and a default that reuses the theme's AppColors.neutral.
 */
package app.company.info

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

object InfoColors {
    val colorLight = Color(0xFF2B5093)
    val colorMedium = Color(0xFF457BDF)
    val colorDeep = Color(0xFF87B1E0)
    val colorStrong = Color(0xFFBFD9F5)
    val colorDefault = AppColors.neutral
}
