package inputmode

import com.welrerio.R

/** The second entry did not match the first; the passcode is entered anew. */
object Error : InputMode("", R.string.pin_code_input_entry_description_onerror_text)
