package inputmode

import androidx.annotation.StringRes
import com.welrerio.R

/** A step with its own title, by default asking for the same passcode again. */
class Message(
    title: CharSequence,
    @StringRes hintRes: Int = R.string.pin_code_input_entry_confirm_description_text,
) : InputMode(title, hintRes)
