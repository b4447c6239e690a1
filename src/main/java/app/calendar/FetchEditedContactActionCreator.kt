/*
 * Reloads a contact by token the same way as the plain fetch, dispatching Unavailable, Loading and
 * Loaded as FetchContactAction. After Loaded it also publishes the contact globally as a
 * ContactPayload. The contact and the category groups are requested concurrently, and the view
 * state is built once both finish.
 */
package app.calendar

import actioncreator.ScreenInstanceApiActionCreator1
import app.error.ApiErrorHandler
import app.model.company.ContactMessageThreadCountViewProperty
import app.model.company.ContactPayload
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

class FetchEditedContactActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val featureGate: CompanySettingRepository,
    private val contactRepository: ContactRepository,
    private val reactionTypes: ReactionState.ReactionResolver,
    private val threadCountFormatter: ContactMessageThreadCountViewProperty.ThreadCountStringResolver,
) : ScreenInstanceApiActionCreator1<String>() {

    override suspend fun createActions(token: String) {
        // A missing setting counts as disabled, because null is not true, so nothing is fetched
        // and nothing is published globally.
        if (featureGate.getContactSetting()?.enabled != true) {
            dispatcher.dispatch(FetchContactAction(ContactFetchState.Unavailable))
            return
        }

        dispatcher.dispatch(FetchContactAction(ContactFetchState.Loading))

        // Loads the contact and the category groups in parallel.
        val model = coroutineScope {
            val contactDeferred = async { contactRepository.findContactByToken(token) }
            val categoryGroupsDeferred = async { contactRepository.loadContacts() }
            // Both requests are children of this scope: a failure in one cancels the other and
            // ends createActions before any Loaded or global dispatch.
            ContactCategoryInfo(contactDeferred.await(), categoryGroupsDeferred.await() as List<ContactCategoryGroup>)
        }
        val reactionState = ReactionState.ReactionStateFactory.createFromLorbeRa(model.contact.reaction, reactionTypes)
        val contact = model.contact
        val threadCountText = ContactMessageThreadCountViewProperty(contact.messageThreadCount, threadCountFormatter)
        dispatcher.dispatch(FetchContactAction(ContactFetchState.Loaded(model, ContactViewState.create(reactionState, threadCountText, contact.reaction))))
        // This runs only after the screen-local Loaded dispatch, so the global payload is sent
        // only on a successful load.
        dispatcher.dispatchGlobal(ContactPayload(contact))
    }
}
