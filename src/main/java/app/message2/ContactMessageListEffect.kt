/*
 * Wraps a whole list of contact message users in one ContactMessageListAction and dispatches it
 * through the sink given at construction.
 */
package app.message2

import app.flux.Dispatcher
import app.flux.QueryChangedActionCreator
import com.welrerio.domain.entity.ContactMessageUser
import kotlinx.coroutines.CoroutineScope

internal class ContactMessageListEffect(
    private val sink: Dispatcher,
    override val coroutineScope: CoroutineScope
) : QueryChangedActionCreator<List<ContactMessageUser>>() {

    override suspend fun execute(payload: List<ContactMessageUser>) {
        // An empty list is still dispatched as an action.
        sink.dispatch(ContactMessageListAction(payload))
    }

    /**
     * The base class and execute share this single Dispatcher.
     */
    override val dispatcher: Dispatcher
        get() = sink
}
