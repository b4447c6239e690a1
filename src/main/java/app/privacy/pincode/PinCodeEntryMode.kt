/*
 * Input mode for typing a new PIN; the presenter moves on to confirmation from here.
 */
package app.privacy.pincode

import com.welrerio.R

class PinCodeEntryMode(
    titleResId: Int,
    descriptionResId: Int,
    showBackButton: Boolean
) : PinCodeInputMode(titleResId, descriptionResId, showBackButton) {
    companion object {
        @JvmField
        val defaultMode = PinCodeEntryMode(
            R.string.pin_code_input_entry_title_text,
            R.string.pin_code_input_entry_description_text,
            true
        )
    }
}
