package actioncreator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class ScreenInstanceApiActionCreator3<T1, T2, T3> : ApiActionScope {

    abstract suspend fun createActions(arg1: T1, arg2: T2, arg3: T3)

    /**
     * Each call launches its own coroutine, so concurrent calls may run createActions in parallel.
     */
    fun execute(arg1: T1, arg2: T2, arg3: T3) {
        coroutineScope.launch(context = Dispatchers.Default) {
            try {
                createActions(arg1 = arg1, arg2 = arg2, arg3 = arg3)
            } catch (e: Exception) {
                apiErrorHandler.handleError(e, createHandler(this@ScreenInstanceApiActionCreator3))
            }
        }
    }

}
