package actioncreator

import gg0.DispatcherDefaults
import yf0.launch

abstract class ScreenInstanceApiActionCreator1<T1> : ApiActionScope {

    abstract suspend fun perform(arg1: T1)

    /**
     * Non-blocking; arg1 is captured and passed to perform inside the launched coroutine.
     */
    fun execute(arg1: T1) {
        scope().launch(context = DispatcherDefaults.Default) {
            try {
                perform(arg1)
            } catch (e: Exception) {
                errorHandler.handleError(
                    throwable = e,
                    screen = getScreen(),
                )
            }
        }
    }

}
