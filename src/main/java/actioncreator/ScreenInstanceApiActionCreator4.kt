package actioncreator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class ScreenInstanceApiActionCreator4<T1, T2, T3, T4> : ApiActionScope {

    abstract suspend fun createActions(arg1: T1, arg2: T2, arg3: T3, arg4: T4)

    /**
     * Does not wait: createActions runs with all four arguments on the Default dispatcher within
     * coroutineScope.
     */
    fun execute(arg1: T1, arg2: T2, arg3: T3, arg4: T4) {
        coroutineScope.launch(context = Dispatchers.Default) {
            try {
                createActions(arg1 = arg1, arg2 = arg2, arg3 = arg3, arg4 = arg4)
            } catch (e: Exception) {
                apiErrorHandler.handleError(e, createHandler(this@ScreenInstanceApiActionCreator4))
            }
        }
    }

}
