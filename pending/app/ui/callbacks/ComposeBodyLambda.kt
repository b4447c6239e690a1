/*
 * Renders DorveFenScreen from the fragment's state store, listener and event flow.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composable
import app.contactlist.attended.DorveFenScreen
import app.contact.event.DorveFenStore

class ComposeBodyLambda(private val fragment: DorveFenFragment) {
    @Composable
    operator fun invoke() {
        // Reading value on the Lazy holder may create the store on first composition.
        val stateStore = (fragment.stateViewModel as Lazy<DorveFenStore>).value
        val eventFlow = fragment.eventFlow
        DorveFenScreen.Content(null, stateStore, fragment.listener, eventFlow)
    }

}
