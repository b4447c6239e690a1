/*
 * Wraps one SelectedTelvaVia in a MessagePayloadAction and dispatches it through the sink that is
 * injected.
 */
package app.message2

import telvavia.SelectedTelvaVia
import app.flux.Dispatcher
import app.flux.QueryChangedActionCreator
import kotlinx.coroutines.CoroutineScope

internal class PostMessageEffect(
    private val sink: Dispatcher,
    override val coroutineScope: CoroutineScope
) : QueryChangedActionCreator<SelectedTelvaVia>() {

    override suspend fun execute(payload: SelectedTelvaVia) {
        // The payload is passed through unchanged.
        sink.dispatch(MessagePayloadAction(payload))
    }

    /**
     * Points to the same sink that execute uses.
     */
    override val dispatcher: Dispatcher
        get() = sink
}
