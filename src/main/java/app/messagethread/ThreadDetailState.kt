package app.messagethread

import app.result.MessageThreadResult.MessageThreadFailure
import message.MessageThreadDetail2

/**
 * FirstRequestNotStarted lets callers tell "never requested" apart from Loading.
 */
sealed class ThreadDetailState {
    data class Error(val errorRes: MessageThreadFailure) : ThreadDetailState()
    data object FirstRequestNotStarted : ThreadDetailState()
    data object Loading : ThreadDetailState()
    /**
     * Ids are held in sets, so a message id appears at most once in each.
     */
    data class Success(
        val messageThreadDetail: MessageThreadDetail2,
        val processingLikeMessageIds: Set<String>,
        val processingDeleteMessageIds: Set<String>,
    ) : ThreadDetailState()
}
