package threadstate

/**
 * Load state of the open message thread.
 */
sealed interface ThreadState {
    object Loading : ThreadState

    /** The loaded thread; [unavailableMessageIds] are its messages that can no longer be shown or picked. */
    data class Loaded(val data: LoadedThread, val unavailableMessageIds: Set<String> = emptySet()) : ThreadState {
        val thread: LoadedThread get() = data
    }

    object Failed : ThreadState
}

/**
 * The loaded thread, named by its id, with its users and its first message. Until the thread's messages load, the
 * first message is known only by the thread's id.
 */
data class LoadedThread(
    val thread: ThreadKey,
    val users: List<ThreadUser> = emptyList(),
    val rootMessage: ThreadMessage = RootMessageRef(thread.value),
)

data class ThreadKey(val value: String) {
    fun threadId(): String = value
}

/** A user of the thread, as the mention list shows it. */
data class ThreadUser(val id: String, val name: String, val companyName: String)

/** A message of the thread. */
interface ThreadMessage {
    val id: String
}

/** A message known only by its id. */
data class RootMessageRef(override val id: String) : ThreadMessage
