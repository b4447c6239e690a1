package keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Focuses [view] and shows the software keyboard for it. */
fun showKeyboard(view: View) {
    view.requestFocus()
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
