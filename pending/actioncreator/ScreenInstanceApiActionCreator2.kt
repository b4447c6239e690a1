package actioncreator

import gg0.DispatcherDefaults
import yf0.launch

abstract class ScreenInstanceApiActionCreator2<T1, T2> : ApiActionScope {

    abstract suspend fun perform(arg1: T1, arg2: T2)

    /**
     * Fire-and-forget: the caller gets no result, and failures go only to errorHandler.
     */
    fun execute(arg1: T1, arg2: T2) {
        scope().launch(context = DispatcherDefaults.Default) {
            try {
                perform(arg1 = arg1, arg2 = arg2)
            } catch (e: Exception) {
                errorHandler.handleError(
                    throwable = e,
                    screen = getScreen(),
                )
            }
        }
    }

}
