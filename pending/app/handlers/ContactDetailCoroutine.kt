package app.handlers

import com.welrerio.domain.entity.Contact
import com.welrerio.feature.contactdetail.ContactDetailActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the shown [contact] again from the server, so the contact detail screen shows it as it is
 * now (app.handlers.DispatchedAction, kind 0).
 */
class ContactDetailCoroutine(
    private val activity: ContactDetailActivity,
    private val contact: Contact,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.fetchContactActionCreator.execute(contact.id)
    }
}
