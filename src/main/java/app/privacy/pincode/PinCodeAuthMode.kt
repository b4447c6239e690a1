/*
 * Input mode for checking an existing PIN against the stored privacy setting.
 */
package app.privacy.pincode

import androidx.annotation.StringRes

class PinCodeAuthMode(
    @StringRes titleResId: Int,
    @StringRes descriptionResId: Int,
    showBackButton: Boolean
) : PinCodeInputMode(titleResId, descriptionResId, showBackButton)
