package inputmode

import com.welrerio.R

/** Waiting for the first entry of a new passcode. */
object Idle : InputMode("", R.string.pin_code_input_entry_description_text)
