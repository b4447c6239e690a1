package app.compose4

import app.dispatch3.BackPressedScope
import app.runtime.StateHolder

class BackHandlerCallback(
    enabled: Boolean,
    val handlerState: StateHolder
) : BackPressedScope(enabled) {

    override fun onBackPressed() {
        // Read at press time so the latest value runs; a non-Function0 value throws
        // ClassCastException.
        val callback = handlerState.getValue() as Function0<Unit>
        callback.invoke()
    }
}
