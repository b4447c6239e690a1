package app.message2

import app.flux.Dispatcher
import app.flux.QueryChangedActionCreator
import com.welrerio.domain.entity.ContactMessageUser
import kotlinx.coroutines.CoroutineScope

/**
 * Turns each contact message user into a ContactMessageAction on the given dispatcher.
 */
internal class ContactMessageEffect(
    private val sink: Dispatcher,
    private val coroutineScope: CoroutineScope
) : QueryChangedActionCreator<ContactMessageUser>() {

    /**
     * No filtering or mapping; every payload is dispatched.
     */
    override suspend fun perform(payload: ContactMessageUser) {
        sink.dispatch(ContactMessageAction(payload))
    }

    override fun getCoroutineScope(): CoroutineScope {
        return coroutineScope
    }

    override fun getDispatcher(): Dispatcher {
        return sink
    }
}
