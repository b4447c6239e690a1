/*
 * Repeatedly re-fetches the thread while the store shows a submit-capable compose state and a
 * loaded thread detail, dispatching Started, then Succeeded or Failed. executePollingJob waits
 * 10.5 s before polling starts. Each round of the loop re-reads the store state and fetches only
 * when both conditions hold. The loop ends on a failure other than ServiceUnavailable, or when its
 * coroutine is cancelled.
 */
package messagethread

import app.messagethread.ComposeState
import app.messagethread.MessageThreadState
import app.messagethread.ThreadDetailState
import app.result.MessageThreadResult
import app.store.ActionDispatcher
import app.store.Stateful
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 個チャスレッド詳細最新化 Action Creator
 */
class MessageThreadPollingActionCreator(
    private val stateStore: Stateful<MessageThreadState>,
    private val actionSink: ActionDispatcher,
    private val messageService: MessageService
) {
    /**
     * Reassigned to the newly launched coroutine on every executePollingJob call.
     */
    private var pollingJob: Job? = null

    suspend fun executePollingJob() {
        coroutineScope {
            // coroutineScope waits for this child, so executePollingJob suspends until polling
            // ends or is cancelled.
            pollingJob = launch(Dispatchers.Default) {
                delay(10500)
                polling()
            }
        }
    }

    suspend fun polling() {
        while (true) {
            val messageThreadState = stateStore.state

            // Any other compose state maps to null, so the round skips the fetch.
            val threadSubmitAction: ComposeState.ThreadSubmitAction? =
                    when (val createMessageState = messageThreadState.createMessageState) {
                        is ComposeState.ThreadSubmitAction -> createMessageState
                        else -> null
                    }

            val apiState = messageThreadState.messageApiState
            if (threadSubmitAction is ComposeState.ThreadSubmitAction
                && apiState is ThreadDetailState.ThreadDetailSuccess) {
                actionSink.dispatch(MessageThreadInitializeResult.Started)
                val threadId = threadSubmitAction.threadId
                when (val result = messageService.repository.fetchMessageThread(threadId = threadId)) {
                    is MessageThreadResult.MessageThreadFailure -> {
                        actionSink.dispatch(MessageThreadInitializeResult.Failed(result))
                        // Only this error keeps the polling going
                        if (result != MessageThreadResult.ServiceUnavailable) {
                            break
                        }
                    }
                    is MessageThreadResult.Success -> {
                        actionSink.dispatch(MessageThreadInitializeResult.Succeeded(result))
                    }
                }
            }

            // Runs after every round, including skipped ones and ServiceUnavailable failures, so
            // state is re-checked every 10 s.
            delay(10000)
        }
    }
}
