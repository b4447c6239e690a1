/*
 * Fetches a summary and dispatches an init action chosen by the store's compose state. It reports
 * an analytics event to the result listener only while the thread detail is still not started. A
 * null summary ends the call with nothing dispatched or reported.
 */
package messagethread

import app.analytics.CreateFirstMessageOnMessageDetailEvent
import app.analytics.ViewMessageDetail
import app.messagethread.ComposeState
import app.messagethread.MessageThreadState
import app.messagethread.ThreadDetailState
import app.network.api.ResultListener
import app.network.api.SummaryApi
import app.store.ActionDispatcher
import app.store.Stateful

class MessageThreadInitializeActionCreator(
    private val dispatcher: ActionDispatcher,
    private val store: Stateful<MessageThreadState>,
    private val repository: SummaryApi,
    private val uiDispatcher: ResultListener,
) {

    suspend fun execute() {
        val summary = repository.fetchSummary() ?: return
        // This is read before the dispatch below, so it reflects the state as it was before the
        // init action was sent.
        val isNotStarted = store.state.messageApiState is ThreadDetailState.ThreadDetailNotStarted

        // A reply compose state sends InitializeReply plus ViewMessageDetail, and a create-thread
        // state sends InitializeNew plus CreateFirstMessageOnMessageDetailEvent.
        when (store.state.createMessageState) {
            is ComposeState.ThreadSubmitAction -> {
                dispatcher.dispatch(ThreadInitAction.InitializeReply(summary))
                if (isNotStarted) uiDispatcher.onResult(ViewMessageDetail())
            }

            is ComposeState.CreateThread -> {
                dispatcher.dispatch(ThreadInitAction.InitializeNew(summary))
                if (isNotStarted) uiDispatcher.onResult(CreateFirstMessageOnMessageDetailEvent())
            }
        }
    }
}
