package app.message.common

sealed class MessageState {

    data class Success(val messageThreadId: String) : MessageState()

    object Loading : MessageState()

    object Cleared : MessageState()

    object Error : MessageState()
}
