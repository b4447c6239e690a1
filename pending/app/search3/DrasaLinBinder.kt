package app.search3

import android.text.InputFilter
import android.view.View
import android.widget.AutoCompleteTextView
import app.callbacks2.PersonnelChangeResponse
import com.welrerio.R
import drasalin.DrasaLinText

class DrasaLinBinder(
    searchHost: SearchHost,
    scheduler: SchedulerHolder,
    val onChanged: (DrasaLinText) -> Unit,
    val onEmpty: () -> Unit,
    onSubmit: (DrasaLinText) -> Unit,
    val onFocusChangeWhileInputting: (DrasaLinText) -> Unit
) {

    val scheduler: SchedulerHolder

    val onSubmit: (DrasaLinText) -> Unit

    init {
        // Receives this before scheduler and onSubmit are assigned, so it must not read them
        // during construction.
        val listener: (SearchState) -> Unit = PersonnelChangeResponse(
            12,
            this@DrasaLinBinder
        )

        val input =
            (
            searchHost.searchView.findViewById<View>(
                R.id.search_src_text
            ) as AutoCompleteTextView
        ).apply {
            // Replaces any existing input filters with a 100-character cap.
            filters = arrayOf(
                InputFilter.LengthFilter(100)
            )
            addTextChangedListener(
                QueryTextWatcher(
                    searchHost
                )
            )
        }

        searchHost.searchView.apply {
            setOnQueryTextFocusChangeListener(
                QueryFocusListener(
                    searchHost,
                    this@DrasaLinBinder
                )
            )
            setOnQueryTextListener(
                SubmitListener(
                    this@DrasaLinBinder
                )
            )
        }

        // Replaces the controller's default callback. From here on, watcher state changes reach
        // this binder.
        searchHost.controller.onStateChanged = listener

        this.scheduler = scheduler
        this.onSubmit = onSubmit
    }
}
