/*
 * Dispatches a Boolean wrapped in a BooleanPayloadAction, which BooleanStore then keeps as its
 * value.
 */
package app.persondetail.additionalitem

import app.flux.Dispatcher
import app.work.WorkContinuation

class FlagEmitter(private val dispatcher: Dispatcher) : WorkContinuation() {

    fun dispatchFlag(flag: Boolean) {
        dispatcher.dispatch(BooleanPayloadAction(flag))
    }
}
