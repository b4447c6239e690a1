/*
 * Runs the lambda held in a Compose state when back is pressed, while the callback is enabled.
 */
package app.compose4

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.State as StateHolder

class BackHandlerCallback(
    enabled: Boolean,
    val handlerState: StateHolder<*>
) : OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        // The state is read on each back press, so the latest lambda runs; a value that is not a
        // Function0 fails the cast.
        val callback = handlerState.value as Function0<Unit>
        callback.invoke()
    }
}
