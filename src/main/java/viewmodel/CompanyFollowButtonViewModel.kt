package viewmodel

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * What CompanyFollowButton is handed to show: its background, its icon (tinted when [tintColor] is
 * set), its label and the label's colour.
 */
data class CompanyFollowButtonViewModel(
    @DrawableRes val backgroundRes: Int,
    @DrawableRes val iconRes: Int,
    @ColorRes val tintColor: Int?,
    val text: String,
    @ColorRes val textColorRes: Int,
)
