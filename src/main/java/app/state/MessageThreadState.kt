/*
 * A closed set of states for a message thread detail. Besides the lifecycle stages, it adds a
 * retrying case.
 */
package app.state

import com.welrerio.domain.entity.MessageThreadDetail

// メッセージスレッド詳細
sealed interface MessageThreadState {
    object MessageThreadIdle : MessageThreadState
    object MessageThreadLoading : MessageThreadState
    object MessageThreadRefreshing : MessageThreadState
    object MessageThreadEmpty : MessageThreadState
    object MessageThreadCancelled : MessageThreadState
    object MessageThreadPaused : MessageThreadState
    /**
     * This is a plain class, not a data class, so two instances compare by identity even when they
     * wrap equal details.
     */
    class MessageThreadSuccess(val messageThreadDetail: MessageThreadDetail) : MessageThreadState
    object MessageThreadFailure : MessageThreadState

    object MessageThreadRetrying : MessageThreadState
}
