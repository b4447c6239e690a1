/*
 * Single-argument variant: execute wraps executeSuspend in launchWithHandling, so a new call
 * cancels the previous job.
 */
package screeninstance.network

internal abstract class ScreenInstanceCancellableApiActionCreator1<T1> : ScreenInstanceCancellableApiActionCreator() {
    fun execute(t1: T1) {
        launchWithHandling {
            executeSuspend(t1)
        }
    }

    abstract suspend fun executeSuspend(t1: T1)
}
