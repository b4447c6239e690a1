/*
 * Input mode with a fixed authenticate title and on-error description, also carrying an errorCode.
 */
package app.privacy.pincode

import com.welrerio.R

class PinCodeErrorState(enabled: Boolean, val errorCode: Int) : PinCodeInputMode(
    R.string.pin_code_input_authenticate_title_text,
    R.string.pin_code_input_authenticate_description_onerror_text,
    enabled
)
