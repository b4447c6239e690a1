package state

import androidx.annotation.StringRes

/** Registering the cropped image as the virtual card's icon. */
sealed class IconCropState {
    object Idle : IconCropState()
    object Loading : IconCropState()
    object Completed : IconCropState()

    /** Registration failed; [message] is the text shown to the user. */
    data class Error(@StringRes val message: Int) : IconCropState()
}
