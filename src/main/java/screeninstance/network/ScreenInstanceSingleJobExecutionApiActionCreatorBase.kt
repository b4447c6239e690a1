/*
 * Declares the no-argument suspend step that subclasses implement.
 */
package screeninstance.network

abstract class ScreenInstanceSingleJobExecutionApiActionCreatorBase : ScreenInstanceSingleJobExecutionApiActionCreator() {
    abstract suspend fun executeSuspend()
}
