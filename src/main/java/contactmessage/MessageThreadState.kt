/*
 * Lists the states a message thread screen can be in: loading, several error kinds, not found, and
 * new-message states for either a fresh thread or a reply.
 */
package contactmessage

sealed class MessageThreadState {
    data object Loading : MessageThreadState()
    data object NetworkError : MessageThreadState()
    data object ApiError : MessageThreadState()
    /**
     * Grouping both retryable cases lets one type check on RetryableError match either.
     */
    sealed class RetryableError : MessageThreadState() {
        object RetryableServerError : RetryableError()
        object RetryableClientError : RetryableError()
    }

    data object NotFound : MessageThreadState()
    sealed class NewMessageState : MessageThreadState() {
        data object NewMessageThread : NewMessageState()
        data object NewReplyMessage : NewMessageState()
    }
}
