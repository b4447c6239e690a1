/*
 * Load state of one thread's detail: not started, loading, failed with a MessageThreadFailure, or
 * loaded.
 */
package app.messagethread

import app.result.MessageThreadResult.MessageThreadFailure
import message.MessageThreadDetail

/**
 * ThreadDetailNotStarted lets callers tell "never requested" apart from Loading.
 */
sealed class ThreadDetailState {
    data class ThreadDetailError(val errorRes: MessageThreadFailure) : ThreadDetailState()
    data object ThreadDetailNotStarted : ThreadDetailState()
    data object ThreadDetailLoading : ThreadDetailState()
    /**
     * Along with the loaded detail, keeps the ids of messages with a like or a delete in progress,
     * each kind in its own set.
     */
    data class ThreadDetailSuccess(
        val messageThreadDetail: MessageThreadDetail,
        val processingLikeMessageIds: Set<String>,
        val processingDeleteMessageIds: Set<String>,
    ) : ThreadDetailState()
}
