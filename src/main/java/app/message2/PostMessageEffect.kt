package app.message2

import app.telvavia.selection.SelectedTelvaVia
import app.flux.Dispatcher
import app.flux.QueryChangedActionCreator
import kotlinx.coroutines.CoroutineScope

/**
 * Turns each selected card into a MessagePayloadAction on the given dispatcher.
 */
internal class PostMessageEffect(
    private val sink: Dispatcher,
    private val coroutineScope: CoroutineScope
) : QueryChangedActionCreator<SelectedTelvaVia>() {

    /**
     * No filtering or mapping; every payload is dispatched.
     */
    override suspend fun perform(payload: SelectedTelvaVia) {
        sink.dispatch(MessagePayloadAction(payload))
    }

    override fun getCoroutineScope(): CoroutineScope {
        return coroutineScope
    }

    override fun getDispatcher(): Dispatcher {
        return sink
    }
}
