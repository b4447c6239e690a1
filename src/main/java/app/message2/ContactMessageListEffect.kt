package app.message2

import app.flux.Dispatcher
import app.flux.QueryChangedActionCreator
import com.welrerio.domain.entity.ContactMessageUser
import kotlinx.coroutines.CoroutineScope

/**
 * Turns each user list into a ContactMessageListAction on the given dispatcher.
 */
internal class ContactMessageListEffect(
    private val sink: Dispatcher,
    private val coroutineScope: CoroutineScope
) : QueryChangedActionCreator<List<ContactMessageUser>>() {

    /**
     * Dispatches the whole list, even when it is empty.
     */
    override suspend fun perform(payload: List<ContactMessageUser>) {
        sink.dispatch(ContactMessageListAction(payload))
    }

    override fun getCoroutineScope(): CoroutineScope {
        return coroutineScope
    }

    override fun getDispatcher(): Dispatcher {
        return sink
    }
}
