package app.privacy.pincode

import androidx.annotation.StringRes
import java.io.Serializable

/**
 * One step of PIN input: its title and description, and whether the user may leave it with the
 * back arrow. Handed to PinCodeLockActivity under "key.input.mode".
 */
open class PinCodeInputMode(
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int,
    val showBackButton: Boolean
) : Serializable
