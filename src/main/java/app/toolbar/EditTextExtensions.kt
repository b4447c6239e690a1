/*
 * Forwards EditText text changes to a plain lambda and ignores the before and after callbacks.
 */
package app.toolbar

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

internal fun EditText.addOnTextChanged(onTextChanged: (String) -> Unit) {
    // Each call adds another watcher and nothing here removes it, so repeated calls stack
    // callbacks.
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // NOP
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // A null sequence becomes an empty string, so the callback always receives a non-null
            // value.
            onTextChanged.invoke(s?.toString().orEmpty())
        }

        override fun afterTextChanged(s: Editable?) {
            // NOP
        }
    })
}

/** Calls [onTextChanged] (a function of the screen) on each change of the text. */
internal fun EditText.addOnTextChanged(onTextChanged: kotlin.reflect.KFunction0<Any>) = addOnTextChanged { _: String -> onTextChanged() }
