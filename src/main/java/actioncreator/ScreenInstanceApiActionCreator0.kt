package actioncreator

import kotlinx.coroutines.Dispatchers
import java.net.MalformedURLException
import kotlinx.coroutines.launch

abstract class ScreenInstanceApiActionCreator0 : ApiActionScope {

    @Throws(MalformedURLException::class)
    abstract suspend fun createActions()

    /**
     * Returns at once; perform runs later on the Default dispatcher in scope().
     */
    fun execute() {
        coroutineScope.launch(context = Dispatchers.Default) {
            try {
                createActions()
            } catch (e: Exception) {
                apiErrorHandler.handleError(e, createHandler(this@ScreenInstanceApiActionCreator0))
            }
        }
    }

}
