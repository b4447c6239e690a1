package threadstate

/**
 * Load state of the open message thread.
 */
sealed interface ThreadState {
    object Loading : ThreadState

    data class Loaded(val data: LoadedThread) : ThreadState

    object Failed : ThreadState
}

/** The loaded thread, named by its id. */
data class LoadedThread(val thread: ThreadKey)

data class ThreadKey(val value: String) {
    fun threadId(): String = value
}
