/*
 * Handles submit: null or empty text is ignored, the scheduler's pending job is cancelled so a
 * delayed callback cannot follow the submit, then onSubmit gets the text.
 */
package app.search3

import androidx.appcompat.widget.SearchView
import drasalin.DrasaLinText

class SubmitListener(
    private val binder: DrasaLinBinder
) : SearchView.OnQueryTextListener {

    override fun onQueryTextChange(s: String?): Boolean {
        return false
    }

    override fun onQueryTextSubmit(newText: String?): Boolean {
        if (newText == null || newText.isEmpty()) return false

        val query = DrasaLinText(newText)

        val job = binder.scheduler.scheduler.job

        job?.cancel()

        binder.onSubmit(query)
        return false
    }
}
