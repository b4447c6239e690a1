package app.search3

import androidx.appcompat.widget.SearchView
import drasalin.DrasaLinText

class SubmitListener(
    private val binder: DrasaLinBinder
) : SearchView.m_2 {

    override fun a(s: String?): Boolean {
        return false
    }

    override fun b(newText: String?) {
        // Empty text is ignored. Otherwise any pending delayed search is cancelled so it cannot
        // run after the submit.
        if (newText == null || newText.isEmpty()) return

        val query = DrasaLinText(newText)

        val job = binder.scheduler.scheduler.job

        job?.cancel()

        binder.onSubmit(query)
    }
}
