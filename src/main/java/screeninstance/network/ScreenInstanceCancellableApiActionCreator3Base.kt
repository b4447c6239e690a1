/*
 * Three-argument variant: execute runs createActions through launchWithHandling, cancelling any
 * earlier job and sending exceptions to apiErrorHandler.
 */
package screeninstance.network

abstract class ScreenInstanceCancellableApiActionCreator3Base<T1, T2, T3> : ScreenInstanceCancellableApiActionCreator() {
    fun execute(payload1: T1, payload2: T2, payload3: T3) {
        launchWithHandling {
            createActions(payload1, payload2, payload3)
        }
    }

    abstract suspend fun createActions(payload1: T1, payload2: T2, payload3: T3)
}
