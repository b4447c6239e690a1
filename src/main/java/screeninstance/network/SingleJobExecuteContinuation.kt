/*
 * Wraps a base creator so that each invocation runs its executeSuspend.
 */
package screeninstance.network

internal class SingleJobExecuteContinuation(
    private val base: ScreenInstanceSingleJobExecutionApiActionCreatorBase,
) {
    suspend operator fun invoke() {
        base.executeSuspend()
    }
}
