package app.search3

import android.view.View
import drasalin.DrasaLinText

/**
 * Reports the typed text to the binder when the search box loses focus while it holds text.
 */
class QueryFocusListener(
    private val host: SearchHost,
    private val binder: DrasaLinBinder,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        val text = host.searchView.query?.toString().orEmpty()
        if (!hasFocus && text.isNotEmpty()) {
            binder.onFocusChangeWhileInputting(DrasaLinText(text))
        }
    }
}
