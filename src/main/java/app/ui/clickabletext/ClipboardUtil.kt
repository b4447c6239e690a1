package app.ui.clickabletext

import androidx.lifecycle.MutableLiveData
import app.persondetail.ui.Event

/**
 * Hands a tapped text (a number, an address) to the screen as a one-time event; a missing text
 * posts nothing.
 */
object ClipboardUtil {
    fun emit(text: String?, target: MutableLiveData<Event<String>>) {
        if (text != null) {
            target.value = Event(text)
        }
    }
}
