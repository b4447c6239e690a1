/*
 * Calls the send action creator with a built contact and a request, then checks what reached the
 * repository and which validation action was dispatched last. Dispatched actions are seen through
 * a listener on the API client, which unwraps each screen-scoped action to its original. The
 * repository is a reflective proxy that records each method name with its first argument, so a
 * test can assert both that a create happened and what it carried.
 */
package app.contactedit2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.contact.ContactDraftId
import app.contact.ContactEditRequest
import app.contactedit.ValidationError
import app.error.ApiErrorHandler
import app.handlers.AttachmentLoader
import app.model.company.EditingContact
import app.repository.ContactRepository
import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.entity.ContactInputModel
import com.welrerio.domain.entity.InternalAttendee
import com.welrerio.domain.entity.ObvaTec
import com.welrerio.feature.contactdetail.contactedit.ContactValidator
import event.Action
import event.ApiClient
import flux.ActivityScope
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceAction

/** Saving the contact form: a valid new contact is created (with its draft id), an invalid one is sent nowhere. */
@RunWith(RobolectricTestRunner::class)
class SendContactActionCreatorTest {

    private val client = ApiClient()
    private val dispatched = mutableListOf<Action>()
    private val calls = mutableListOf<Pair<String, ContactInputModel>>()
    /**
     * Every repository call is logged, and its first argument is cast to ContactInputModel, so a
     * call with any other first argument would fail here.
     */
    private val repository = Proxy.newProxyInstance(ContactRepository::class.java.classLoader, arrayOf(ContactRepository::class.java)) { _, method, args ->
        calls += method.name to args[0] as ContactInputModel
        Unit
    } as ContactRepository
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val creator = SendContactActionCreator(
        Dispatcher(client, ActivityScope()), activity.lifecycleScope, ApiErrorHandler({}, { false }),
        AttachmentLoader(repository), ContactValidator,
    )

    init {
        // The cast assumes every dispatched action is a ScreenInstanceAction; the unwrapped
        // original is what the assertions compare.
        client.listeners.add(object : ApiClient.EventListener {
            override fun onEvent(action: Action) {
                dispatched += (action as ScreenInstanceAction).original
            }
        })
    }

    private fun contact(withAttendees: Boolean): EditingContact {
        // End is one hour after start: 3_600_000 milliseconds later.
        val start = Date(1_780_000_000_000L)
        val end = Date(1_780_003_600_000L)
        // Without attendees, both the internal attendee list and the ObvaTec list are empty, which
        // the invalid case needs for its two validation errors.
        return EditingContact(
            start, start, end, end, ContactType.MEETING,
            if (withAttendees) listOf(InternalAttendee("user-1", "Hanako", null)) else emptyList(),
            if (withAttendees) listOf(ObvaTec("person-1", "card-1", null, "Acme", null, null, "Sato", "Ken", TelvaViaEntryStatus.AVAILABLE)) else emptyList(),
            "Kick-off", "Room 3",
        )
    }

    private fun send(contact: EditingContact, request: ContactEditRequest) {
        runBlocking { creator.createActions(contact, request, false, false) }
        // Idling lets work posted to the main looper during the send run before the logs are read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun validDraft_isCreatedWithItsDraftId() {
        send(contact(withAttendees = true), ContactEditRequest.DraftEdit(ContactDraftId("draft-3")))

        // The draft edit request reaches the repository as a single createContact call, and its
        // input carries the draft id taken from the request.
        assertEquals(listOf("createContact"), calls.map { it.first })
        assertEquals("draft-3", calls.single().second.draftId)
        // Only the last dispatched action is checked, and it is expected to be ValidationStarted
        // after the create.
        assertTrue(dispatched.last() is ContactValidationAction.ValidationStarted)
    }

    @Test
    fun missingAttendees_failValidationAndNothingIsSent() {
        send(contact(withAttendees = false), ContactEditRequest.NewBlank)

        // Validation fails before the repository is reached, so no call is logged, and both
        // missing-attendee errors come back together in one failure action.
        assertEquals(emptyList<Any>(), calls)
        assertEquals(
            ContactValidationAction.ValidationFailed(setOf(ValidationError.GUESTS_IS_EMPTY, ValidationError.ATTENDEES_IS_EMPTY)),
            dispatched.last(),
        )
    }
}
