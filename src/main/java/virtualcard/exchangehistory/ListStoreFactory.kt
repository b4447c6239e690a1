/*
 * Function object that builds a SendBackEventStore for a given dispatcher and screen instance id,
 * usable wherever a store factory function is expected.
 */
package virtualcard.exchangehistory

import app.virtualcard.sendback.SendBackEventStore
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

object ListStoreFactory : (ScreenInstanceDispatcher, ScreenInstanceId) -> SendBackEventStore {
    override fun invoke(
        dispatcher: ScreenInstanceDispatcher,
        screenInstanceId: ScreenInstanceId
    ): SendBackEventStore = SendBackEventStore(dispatcher, screenInstanceId)
}
