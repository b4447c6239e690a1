/*
 * Input mode for entering a PIN, with a shared enabled default built from the entry title and the
 * on-error description strings.
 */
package app.privacy.pincode

import com.welrerio.R

class PinCodeEntryState(titleRes: Int, descriptionRes: Int, enabled: Boolean) :
    PinCodeInputMode(titleRes, descriptionRes, enabled) {


  companion object {
    val defaultState =
        PinCodeEntryState(
            R.string.pin_code_input_entry_title_text,
            R.string.pin_code_input_entry_description_onerror_text,
            true)
  }
}
