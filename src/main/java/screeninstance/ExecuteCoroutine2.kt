package screeninstance

import java.io.Serializable

/**
 * The coroutine body launched by the two-argument action creator.
 */
class ExecuteCoroutine2(
    private val store: ScreenInstanceActionCreator2,
    private val key: Any,
    private val value: Serializable,
) {
    /**
     * Suspends until store.perform returns; nothing is caught, so failures reach the launching
     * coroutine.
     */
    suspend operator fun invoke() {
        store.perform(key, value)
    }
}
