package app.companynews.epoxy

import quatavan.flux.QuataVanStore
import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

/**
 * Function object that builds a QuataVanStore from a dispatcher and a screen instance id.
 */
class ScreenInstanceConstructorReference : (ScreenInstanceDispatcher, ScreenInstanceId) -> QuataVanStore {
    companion object {
        val instance = ScreenInstanceConstructorReference()
    }
    override fun invoke(dispatcher: ScreenInstanceDispatcher, screenInstanceId: ScreenInstanceId): QuataVanStore
        = QuataVanStore(dispatcher, screenInstanceId)
}
