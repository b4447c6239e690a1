package actioncreator

import gg0.DispatcherDefaults
import java.net.MalformedURLException
import yf0.launch

abstract class ScreenInstanceApiActionCreator0 : ApiActionScope {

    @Throws(MalformedURLException::class)
    abstract suspend fun perform()

    /**
     * Returns at once; perform runs later on the Default dispatcher in scope().
     */
    fun execute() {
        scope().launch(context = DispatcherDefaults.Default) {
            try {
                perform()
            } catch (e: Exception) {
                errorHandler.handleError(
                    throwable = e,
                    screen = getScreen(),
                )
            }
        }
    }

}
