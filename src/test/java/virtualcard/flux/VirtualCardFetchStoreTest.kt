/*
 * Checks the fetch states the card detail store emits for a loading action followed by a loaded
 * one. Both actions are dispatched before the main looper is drained. The expected list still
 * holds both states in order, so the loading state must not be dropped.
 */
package virtualcard.flux

import android.os.Looper
import app.resources.ids.BindableString
import app.virtualcard2.CardStateId
import app.virtualcard2.VirtualCardFetchState
import app.virtualcard2.ViewerCardImage
import com.welrerio.domain.entity.virtualcard.VirtualCardId
import event.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScopeHolder
import state.VirtualCardFetch
import virtualcard.candidate.VirtualCardFields

/** The virtual card detail screen: a spinner while the card loads, then the card's image and QR by its id. */
@RunWith(RobolectricTestRunner::class)
class VirtualCardFetchStoreTest {
    private val scope = ScopeHolder.ActivityScope()
    private val dispatcher = Dispatcher(ApiClient(), scope)
    private val store = VirtualCardFetchStore(dispatcher, scope)

    /**
     * Wraps plain text in a BindableString with the second argument false.
     */
    private fun text(value: String) = BindableString(value, false)

    /**
     * A draft of thirteen values: the filled ones are name, company, department, title, phone,
     * email and a combined title; blanks fill the rest and the last is null.
     */
    private val fields = VirtualCardFields.Draft(
        text("Ada"), text("Example Co."), text("Sales"), text("Lead"), text("03-0000-0000"), text(""),
        text(""), text(""), text("ada@example.invalid"), text(""), text(""), text("Sales Lead"), null,
    )

    @Test
    fun theScreenShowsTheSpinnerThenTheLoadedCardById() {
        val shown = mutableListOf<VirtualCardFetchState>()
        store.fetchState.observeForever { shown += it }
        val id = VirtualCardId("card-1")

        // Nothing runs on the main looper between these two dispatches; the assertion below
        // expects both states anyway.
        dispatcher.dispatch(VirtualCardFetchAction(VirtualCardFetch.Loading))
        dispatcher.dispatch(VirtualCardFetchAction(VirtualCardFetch.Loaded(fields, id)))
        shadowOf(Looper.getMainLooper()).idle()

        // A loaded card is expected to become a success state keyed by id 'card-1', in NORMAL
        // state.
        assertEquals(
            listOf(
                VirtualCardFetchState.VirtualCardFetchStateLoading,
                // No QR bitmap: the screen loads the card image and the QR code by the card's id.
                VirtualCardFetchState.VirtualCardFetchStateSuccess(ViewerCardImage.Image(id), CardStateId.NORMAL, null),
            ),
            shown,
        )
    }
}
