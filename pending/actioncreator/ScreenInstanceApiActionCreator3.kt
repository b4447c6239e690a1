package actioncreator

import gg0.DispatcherDefaults
import yf0.launch

abstract class ScreenInstanceApiActionCreator3<T1, T2, T3> : ApiActionScope {

    abstract suspend fun perform(arg1: T1, arg2: T2, arg3: T3)

    /**
     * Each call launches its own coroutine, so concurrent calls may run perform in parallel.
     */
    fun execute(arg1: T1, arg2: T2, arg3: T3) {
        scope().launch(context = DispatcherDefaults.Default) {
            try {
                perform(arg1 = arg1, arg2 = arg2, arg3 = arg3)
            } catch (e: Exception) {
                errorHandler.handleError(
                    throwable = e,
                    screen = getScreen(),
                )
            }
        }
    }

}
