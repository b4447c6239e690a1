/*
 * Exposes the FinanceInfoStore constructor as a factory that takes a dispatcher and a screen
 * instance id.
 */
package app.injection

import app.finance.format.FinanceInfoStore
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

object StoreFactory {
    val FACTORY: (Dispatcher, ScreenInstanceId) -> FinanceInfoStore = ::FinanceInfoStore
}
