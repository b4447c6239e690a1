/*
 * Fetches one contact by token and dispatches its progress as FetchContactAction states. It sends
 * Unavailable when the contact setting is not enabled. Otherwise it sends Loading, then Loaded
 * with the contact, the category groups and a derived view state. The contact and the category
 * groups are requested concurrently, and both must finish before the view state is built.
 */
package app.calendar

import actioncreator.ScreenInstanceApiActionCreator1
import app.error.ApiErrorHandler
import app.model.company.ContactMessageThreadCountViewProperty
import app.model.company.ReactionState
import app.navigation2.ContactCategoryInfo
import app.repository.ContactRepository
import com.welrerio.domain.entity.ContactCategoryGroup
import contactdetail.ContactFetchState
import contactdetail.ContactViewState
import flux.Dispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import settings.CompanySettingRepository

class FetchContactActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val featureGate: CompanySettingRepository,
    private val contactRepository: ContactRepository,
    private val reactionTypes: ReactionState.ReactionResolver,
    private val threadCountFormatter: ContactMessageThreadCountViewProperty.ThreadCountStringResolver,
) : ScreenInstanceApiActionCreator1<String>() {

    override suspend fun createActions(token: String) {
        // A missing setting counts the same as a disabled one, since null is not true; no request
        // is made and no Loading is sent.
        if (featureGate.getContactSetting()?.enabled != true) {
            dispatcher.dispatch(FetchContactAction(ContactFetchState.Unavailable))
            return
        }

        dispatcher.dispatch(FetchContactAction(ContactFetchState.Loading))

        // Loads the contact and the category groups in parallel.
        val model = coroutineScope {
            val contactDeferred = async { contactRepository.findContactByToken(token) }
            val categoryGroupsDeferred = async { contactRepository.loadContacts() }
            // Both requests run as children of this scope, so if either throws, the other is
            // cancelled and the exception leaves createActions before Loaded is dispatched.
            ContactCategoryInfo(contactDeferred.await(), categoryGroupsDeferred.await() as List<ContactCategoryGroup>)
        }
        // The reaction state and thread count text come only from the fetched contact, after both
        // requests have completed.
        val reactionState = ReactionState.ReactionStateFactory.createFromLorbeRa(model.contact.reaction, reactionTypes)
        val contact = model.contact
        val threadCountText = ContactMessageThreadCountViewProperty(contact.messageThreadCount, threadCountFormatter)
        dispatcher.dispatch(FetchContactAction(ContactFetchState.Loaded(model, ContactViewState.create(reactionState, threadCountText, contact.reaction))))
    }
}
