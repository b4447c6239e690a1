/*
 * Sends actions to the contact detail screen's delete and download stores through one Dispatcher
 * and drains the main looper. It then checks each store's state flag and the one-off events
 * gathered from its event flow, with the collectors running on a main-dispatcher scope shared by
 * the class. The delete tests check three things: only Deleted emits Success, an error from
 * another store does not end the delete, and an error attributed to ContactDeleteActionCreator
 * ends it with no event. The download test checks which outcomes emit a Failure for the target
 * URI.
 */
package store

import action.ErrorAction
import android.net.Uri
import android.os.Looper
import app.calendar.DownloadAttachmentAction
import app.error.ApiErrorHandler
import app.repository.ContactRepository
import com.welrerio.domain.entity.ApiError
import com.welrerio.domain.entity.AttachmentId
import com.welrerio.domain.entity.Contact
import com.welrerio.domain.entity.ContactId
import com.welrerio.flux.core.network.ApiErrorPayload
import event.Action
import event.ApiClient
import java.lang.reflect.Proxy
import js.FetchAttachmentFailedParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screen.ScreenInstanceStore
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/**
 * The contact detail screen's delete and download stores: when the loading indicator shows, and
 * which one-off events close the screen or drop a half-written document.
 */
@RunWith(RobolectricTestRunner::class)
class ContactDetailStoresTest {
    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)
    /**
     * Main.immediate starts each collector at once, so events sent right after a launch are
     * already caught.
     */
    private val collectors = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private fun send(action: Action) {
        dispatcher.dispatch(action)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aDeleteShowsProgressAndClosesTheScreenOnlyWhenItSucceeds() {
        val store = DeleteContactStateAndEventStore(dispatcher, screen)
        val events = mutableListOf<DeleteContactEvent>()
        collectors.launch { store.event.collect { events += it } }

        send(DeleteContactAction.Started)
        assertTrue(store.state.value.isDeleting)

        // A failure of another creator of the screen leaves the delete running.
        val other = object : ScreenInstanceStore {
            override val dispatcher = this@ContactDetailStoresTest.dispatcher
            override val coroutineScope = CoroutineScope(SupervisorJob())
        }
        // A 500 from that other store leaves isDeleting on and emits no event.
        send(ErrorAction(ApiErrorPayload.InternalServerError(other, ApiError(500))))
        assertTrue(store.state.value.isDeleting)
        assertEquals(emptyList<DeleteContactEvent>(), events)

        send(DeleteContactAction.Deleted)
        assertFalse(store.state.value.isDeleting)
        assertEquals(listOf(DeleteContactEvent.Success), events)
    }

    @Test
    fun aFailedDeleteEndsProgressWithoutClosing() {
        val store = DeleteContactStateAndEventStore(dispatcher, screen)
        val events = mutableListOf<DeleteContactEvent>()
        collectors.launch { store.event.collect { events += it } }
        // The repository is never called here; the creator only names where the failure came from.
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContactRepository::class.java)) { _, _, _ -> null } as ContactRepository
        val creator = ContactDeleteActionCreator(dispatcher, CoroutineScope(SupervisorJob()), ApiErrorHandler({ }, { false }), repository)

        send(DeleteContactAction.Started)
        // This error names the delete creator as its source. The store ends progress but emits no
        // Success, so the screen stays open.
        send(ErrorAction(ApiErrorPayload.InternalServerError(creator, ApiError(500))))

        assertFalse(store.state.value.isDeleting)
        assertEquals(emptyList<DeleteContactEvent>(), events)
    }

    @Test
    fun aFailedFetchOrSaveReportsTheDocumentToDropButACancelDoesNot() {
        val store = DownloadAttachmentStateAndEventStore(dispatcher, screen)
        val events = mutableListOf<DownloadAttachmentEvent>()
        collectors.launch { store.event.collect { events += it } }
        val target = Uri.parse("content://documents/report.pdf")

        send(DownloadAttachmentAction.DownloadStarted(target))
        // DownloadStarted turns isDownloading on, and each of the three outcomes below turns it
        // off again.
        assertTrue(store.state.value.isDownloading)

        send(DownloadAttachmentAction.DownloadFailed(
            FetchAttachmentFailedParams(ContactId("c1"), AttachmentId("a1"), Contact.Attachment.Type.Pdf, target)))
        assertFalse(store.state.value.isDownloading)
        // A failed fetch emits one Failure carrying the target URI, the document to drop.
        assertEquals(listOf(DownloadAttachmentEvent.Failure(target)), events)

        send(DownloadAttachmentAction.DownloadStarted(target))
        send(DownloadAttachmentAction.DownloadCancelled(target))
        assertFalse(store.state.value.isDownloading)
        // A cancel ends the download without an event, so the count stays at the single Failure.
        assertEquals(1, events.size)

        send(DownloadAttachmentAction.DownloadStarted(target))
        // A finished PDF also ends the download with no event.
        send(DownloadAttachmentAction.PdfDownloaded(target))
        assertFalse(store.state.value.isDownloading)
        assertEquals(1, events.size)
    }
}
