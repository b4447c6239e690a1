package solberex

import android.text.Editable
import android.text.TextWatcher
import com.welrerio.legacy.presentation.solberex.legacy.LegacySolbeRexActivity

/** Hands each change of the card search text to the screen's presenter, which decides when to search. */
class QueryTextWatcher(private val view: LegacySolbeRexActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        view.presenter.search(editable?.toString().orEmpty(), view.binding.searchView.hasFocus())
    }
}
