/*
 * Function object that builds an ExchangeHistoriesStore for a given dispatcher and screen instance
 * id, usable wherever a store factory function is expected.
 */
package virtualcard.exchangehistory

import app.virtualcard.sendback.ExchangeHistoriesStore
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

internal object FetchStoreFactory : (ScreenInstanceDispatcher, ScreenInstanceId) -> ExchangeHistoriesStore {
    override fun invoke(dispatcher: ScreenInstanceDispatcher, screenInstanceId: ScreenInstanceId): ExchangeHistoriesStore =
        ExchangeHistoriesStore(dispatcher, screenInstanceId)
}
