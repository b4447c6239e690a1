package status

/** Whether the initializing sync is still under way; its completion step lowers the flag. */
class SyncStatus {
    val state = State()

    class State {
        @Volatile
        var isActive: Boolean = false
    }
}
