package actioncreator

import kotlinx.coroutines.Dispatchers
import java.net.MalformedURLException
import kotlinx.coroutines.launch

abstract class ScreenInstanceApiActionCreator0 : ApiActionScope {

    @Throws(MalformedURLException::class)
    abstract suspend fun createActions()

    /**
     * Returns at once; createActions runs later on the Default dispatcher in coroutineScope.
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

    /** [execute] in the call form the screens use. */
    operator fun invoke() = execute()
}
