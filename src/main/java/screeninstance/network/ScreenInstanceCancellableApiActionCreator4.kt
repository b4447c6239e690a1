package screeninstance.network

/**
 * An API action creator taking four arguments: [execute] cancels the run still going and starts
 * [createActions] with the new ones; failures go to the screen's API error handler.
 */
abstract class ScreenInstanceCancellableApiActionCreator4<T1, T2, T3, T4> : ScreenInstanceCancellableApiActionCreator() {
    fun execute(payload1: T1, payload2: T2, payload3: T3, payload4: T4) {
        launchWithHandling {
            createActions(payload1, payload2, payload3, payload4)
        }
    }

    abstract suspend fun createActions(payload1: T1, payload2: T2, payload3: T3, payload4: T4)
}
