/*
 * Base class for screen actions that take two arguments. execute launches createActions on the
 * Default dispatcher in coroutineScope and passes any Exception to apiErrorHandler, together with
 * the handler that createHandler builds for this creator.
 */
package actioncreator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class ScreenInstanceApiActionCreator2<T1, T2> : ApiActionScope {

    abstract suspend fun createActions(arg1: T1, arg2: T2)

    /**
     * Fire-and-forget: the caller gets no result, and failures go only to apiErrorHandler.
     */
    fun execute(arg1: T1, arg2: T2) {
        coroutineScope.launch(context = Dispatchers.Default) {
            try {
                createActions(arg1 = arg1, arg2 = arg2)
            } catch (e: Exception) {
                apiErrorHandler.handleError(e, createHandler(this@ScreenInstanceApiActionCreator2))
            }
        }
    }

}
