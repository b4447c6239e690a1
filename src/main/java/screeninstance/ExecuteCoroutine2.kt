package screeninstance

import androidx.datastore.preferences.protobuf.n_2
import java.io.Serializable

/**
 * The coroutine body launched by the two-argument action creator.
 */
class ExecuteCoroutine2(
    private val store: n_2,
    private val key: Any,
    private val value: Serializable,
) {
    /**
     * Suspends until store.d returns; nothing is caught, so failures reach the launching
     * coroutine.
     */
    suspend operator fun invoke() {
        store.d(key, value)
    }
}
