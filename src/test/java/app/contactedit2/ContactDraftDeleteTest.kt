/*
 * Drives the draft-delete action creator and the contact edit reducer over one shared dispatcher.
 * Both the creator's success and error actions dispatched in its name are expected to land in the
 * reducer's state. A reflective proxy implements the repository and records the deleted ids. The
 * reducer's one-off effects are collected alongside its state so the two error kinds can be told
 * apart.
 */
package app.contactedit2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.contact.ContactDraftId
import app.contact.viewstate.ContactEditEffect
import app.contact.viewstate.ContactEditNavigation
import app.error.ApiErrorHandler
import app.handlers.AttachmentLoader
import app.repository.ContactRepository
import com.welrerio.domain.entity.ApiError
import com.welrerio.feature.contactdetail.contactedit.DefaultArgConstructorAdapter
import com.welrerio.flux.core.network.ApiErrorPayload
import event.ApiClient
import flux.ActivityScope
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher

/** Deleting a contact draft from the contact form: the draft goes, or the form says why it could not. */
@RunWith(RobolectricTestRunner::class)
class ContactDraftDeleteTest {

    private val screen = ActivityScope()
    private val dispatcher = Dispatcher(ApiClient(), screen)
    /**
     * Holds the edit screen's state and event flows and receives actions from the shared
     * dispatcher.
     */
    private val reducer = DefaultArgConstructorAdapter(dispatcher, screen)
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val deleted = mutableListOf<Any?>()
    /**
     * Any call other than deleteContactDraft fails the check with an IllegalStateException; the
     * delete call records its first argument and returns Unit.
     */
    private val repository = Proxy.newProxyInstance(ContactRepository::class.java.classLoader, arrayOf(ContactRepository::class.java)) { _, method, args ->
        check(method.name == "deleteContactDraft")
        deleted += args[0]
        Unit
    } as ContactRepository
    /**
     * Runs on the activity's lifecycle scope, which is why a real activity is set up above.
     */
    private val creator = ContactDraftDeleteActionCreator(activity.lifecycleScope, AttachmentLoader(repository), dispatcher, ApiErrorHandler({}, { false }))

    @Test
    fun deletingTheDraftEndsDeleted() {
        runBlocking { creator.createActions(ContactDraftId("draft-7")) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<Any?>(ContactDraftId("draft-7")), deleted)
        assertEquals(ContactEditNavigation.Deleted, reducer.state.value)
    }

    @Test
    fun aRefusedDeletion_failsWithTheUnavailableOrTheGeneralMessage() {
        val effects = mutableListOf<ContactEditEffect>()
        // Collection starts before any error is dispatched and runs unconfined, so each effect is
        // appended as soon as it is emitted and none is missed.
        reducer.viewModelScope.launch(Dispatchers.Unconfined) { reducer.event.collect { effects += it } }

        for (payload in listOf(
            ApiErrorPayload.NotFoundError(creator, ApiError(404)),
            ApiErrorPayload.NetworkError(creator, IOException("offline")),
        )) {
            // Each error names the creator as its source.
            dispatcher.dispatch(action.ErrorAction(payload))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(ContactEditNavigation.DeleteFailed, reducer.state.value)
        }

        // The 404 maps to the unavailable message and the network failure to the general one,
        // while both leave the same failed state.
        assertEquals(listOf(ContactEditEffect.ShowUnavailableError, ContactEditEffect.ShowGeneralError), effects)
    }
}
