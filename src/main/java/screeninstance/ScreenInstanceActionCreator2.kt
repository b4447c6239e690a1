package screeninstance

import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * An action creator with two arguments that runs [perform] in [scope] on [Dispatchers.IO],
 * through [ExecuteCoroutine2].
 */
public abstract class ScreenInstanceActionCreator2 : ScreenInstanceStore {
    /**
     * Returns at once; key and value are captured and handed to perform on an IO thread.
     */
    fun execute(key: Any, value: Serializable) {
        scope().launch(Dispatchers.IO) {
            ExecuteCoroutine2(this@ScreenInstanceActionCreator2, key, value)()
        }
    }

    abstract suspend fun perform(key: Any, value: Serializable)
}
