package app.search3

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.AutoCompleteTextView
import androidx.appcompat.widget.SearchView
import app.department.follow.SearchState2
import app.listeners.ViewNavigationClickListener
import com.welrerio.R

class SearchViewOverlay(
    private val searchView: SearchView
) {
    private val progressView: View
    private val clearView: View
    private val progressAnimator: ViewPropertyAnimator
    private val clearAnimator: ViewPropertyAnimator

    /**
     * Zero-duration animations set alpha at once, overriding any earlier fade. Visibility of clear
     * is left to the text watcher.
     */
    fun showClear() {
        progressAnimator.setDuration(0L).alpha(0f).start()
        clearAnimator.setDuration(0L).alpha(1f).start()
    }

    /**
     * Shows what fits the colleague search's [state]: progress while more results can still load
     * and while an empty result waits, the clear button once the results are complete and in the
     * initial, idle and error states. A search that must be reloaded leaves the overlay as it is.
     */
    fun update(state: SearchState2) {
        when (state) {
            is SearchState2.ShowSearchResultList -> if (state.canLoadNextPageByScrolling) showProgress() else showClear()
            SearchState2.Empty -> showProgress()
            SearchState2.Initial, SearchState2.Idle, is SearchState2.ApiAndNetworkError, is SearchState2.UnknownError -> showClear()
            is SearchState2.NeedReload -> Unit
        }
    }

    /**
     * Progress is forced visible. The clear button keeps its visibility and only fades out.
     */
    fun showProgress() {
        progressView.visibility = View.VISIBLE
        progressAnimator.setDuration(0L).alpha(1f).start()
        clearAnimator.setDuration(0L).alpha(0f).start()
    }

    init {
        // Inflated without a parent, so the LayoutParams passed to addView decide its size.
        val overlay =
            LayoutInflater.from(
                searchView.context
            ).inflate(R.layout.view_telvavia_search_side, null)

        progressView =
            overlay.findViewById(R.id.telvavia_search_progress)
        clearView =
            overlay.findViewById(R.id.telvavia_search_clear)

        progressAnimator = progressView.animate()
        clearAnimator = clearView.animate()

        // The overlay is appended as the last child of the search plate, after the text field.
        val searchPlate: ViewGroup =
            searchView.findViewById(R.id.search_plate)
        searchPlate.addView(
            overlay,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        // Both views start hidden until text arrives or showProgress is called.
        clearView.visibility = View.GONE
        progressView.visibility = View.GONE

        val queryInput =
            searchView.findViewById<View>(
                R.id.search_src_text
            ) as AutoCompleteTextView

        queryInput.addTextChangedListener(
            object : TextWatcher {

                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) { }

                override fun onTextChanged(
                    sequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) { }

                override fun afterTextChanged(editable: Editable?) {
                    // Clear is shown only while the field holds at least one character.
                    val is_clear = editable == null || editable.length == 0
                    clearView.visibility =
                        if (is_clear) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                }
            }
        )

        clearView.setOnClickListener(
            ViewNavigationClickListener(
                5,
                this
            )
        )
    }
}
