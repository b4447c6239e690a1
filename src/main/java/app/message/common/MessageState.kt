package app.message.common

sealed class MessageState {

    /** True once the message went out (the server answered with its thread). */
    val isPosted: Boolean
        get() = this is Success

    data class Success(val messageThreadId: String) : MessageState()

    object Loading : MessageState()

    object Cleared : MessageState()

    object Error : MessageState()
}
