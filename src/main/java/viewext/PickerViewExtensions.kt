package viewext

import android.util.Log
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import ui.applyDefaultSettings

// Helpers of the attendee picker's screen, under the names it imports.

fun SearchView.applyDefaultStyle() = applyDefaultSettings()

/** With showTitle false the toolbar shows no title text; the search field below heads the screen. */
fun Toolbar.setupToolbar(showTitle: Boolean) {
    if (!showTitle) title = null
}

/**
 * Logs each change of the adapter set before this call, with the value that trackingType gives at
 * that moment.
 */
fun RecyclerView.setupAdapterLogging(trackingType: () -> Any) {
    adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            Log.d("AdapterLogging", "items=${adapter?.itemCount} type=${trackingType()}")
        }
    })
}
