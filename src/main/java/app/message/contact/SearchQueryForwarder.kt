package app.message.contact

import com.welrerio.feature.message.messagethread.ThreadEvent

class SearchQueryForwarder(
    private val onSearch: (ThreadEvent) -> Unit,
) : (String) -> Unit {
    /**
     * Every query, including an empty string, is forwarded wrapped in
     * ThreadEvent.OnTelvaViaClicked.
     */
    override fun invoke(query: String) {
        onSearch.invoke(ThreadEvent.OnTelvaViaClicked(query))
    }
}
