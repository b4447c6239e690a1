package screeninstance

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * An action creator with one argument that runs [perform] in [scope] on [Dispatchers.IO].
 */
public abstract class ScreenInstanceActionCreator1<T> : ScreenInstanceStore {
    /**
     * Returns at once; query is captured and handed to perform on an IO thread.
     */
    fun execute(query: T) {
        scope().launch(Dispatchers.IO) {
            perform(query)
        }
    }

    abstract suspend fun perform(query: T)
}
