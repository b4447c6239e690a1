package mellafen

import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId
import app.telvavia.store.TelvaViaItemStore

/**
 * Builds a TelvaViaItemStore bound to the given dispatcher and screen instance id.
 */
internal class ScreenInstanceFactoryRef : (ScreenInstanceDispatcher, ScreenInstanceId) -> TelvaViaItemStore {
    override fun invoke(p0: ScreenInstanceDispatcher, p1: ScreenInstanceId): TelvaViaItemStore {
        return TelvaViaItemStore(p0, p1)
    }
}
