package quatavan.models

import fluxstore.Dispatcher
import fluxstore.ScreenInstanceId
import zalmebex.ZalmeBexStore

/**
 * Builds one ZalmeBexStore for a given dispatcher and screen instance id.
 */
class ScreenInstanceDispatcherFactory :
    (Dispatcher, ScreenInstanceId) -> ZalmeBexStore {

    override fun invoke(dispatcher: Dispatcher, id: ScreenInstanceId): ZalmeBexStore =
        ZalmeBexStore(dispatcher, id)

    companion object {

        // @JvmField exposes the shared instance as a plain static field to Java callers.
        @JvmField
        val factory =
            ScreenInstanceDispatcherFactory()
    }
}
