package screeninstance

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * An action creator without arguments that runs [perform] in [scope] on [Dispatchers.IO].
 */
public abstract class ScreenInstanceActionCreator0 : ScreenInstanceStore {
    /**
     * Returns at once; perform runs later on an IO thread and is cancelled with scope().
     */
    fun execute() {
        scope().launch(Dispatchers.IO) {
            perform()
        }
    }

    abstract suspend fun perform()
}
