/*
 * Second step of PIN setup, holding the first entry that the next input must match.
 */
package app.privacy.pincode

import com.welrerio.R

class PinCodeConfirmMode(val passcode: String) : PinCodeInputMode(
    R.string.pin_code_input_entry_confirm_title_text,
    R.string.pin_code_input_entry_confirm_description_text,
    showBackButton = true
)
