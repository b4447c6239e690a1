package actioncreator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class ScreenInstanceApiActionCreator1<T1> : ApiActionScope {

    abstract suspend fun createActions(arg1: T1)

    /**
     * Non-blocking; arg1 is captured and passed to createActions inside the launched coroutine.
     */
    fun execute(arg1: T1) {
        coroutineScope.launch(context = Dispatchers.Default) {
            try {
                createActions(arg1)
            } catch (e: Exception) {
                apiErrorHandler.handleError(e, createHandler(this@ScreenInstanceApiActionCreator1))
            }
        }
    }

    /** [execute] in the call form the screens use. */
    operator fun invoke(arg1: T1) = execute(arg1)
}
