package textfield

import android.view.View
import android.widget.EditText

/**
 * The clear icon of a text field: shown while [editText] holds text, hidden while it is empty or
 * no field is attached.
 */
class ClearTextDelegate(var editText: EditText?, private val clearIcon: View) {

    fun refreshIconState() {
        clearIcon.visibility = if (editText?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
