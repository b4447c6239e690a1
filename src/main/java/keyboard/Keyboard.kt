package keyboard

import android.view.View
import extensions.showKeyboard as focusAndShowKeyboard

/** Focuses [view] and shows the software keyboard for it. */
fun showKeyboard(view: View) = view.focusAndShowKeyboard()
