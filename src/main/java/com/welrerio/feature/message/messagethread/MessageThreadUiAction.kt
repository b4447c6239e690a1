package com.welrerio.feature.message.messagethread

/**
 * What the thread's composables report to their owner through onCallback.
 */
sealed interface MessageThreadUiAction {
    data class MessageSelected(val messageId: String, val detailId: String) : MessageThreadUiAction

    /** Taps on the empty-state view. */
    sealed interface EmptyStateAction : MessageThreadUiAction {
        object Clicked : EmptyStateAction
    }
}
