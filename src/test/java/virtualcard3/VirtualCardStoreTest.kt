/*
 * Checks that the card screen's store selects the loaded card's id, and selects it again on a
 * save-completed event once a card is known. Payloads are wrapped in one generic PayloadAction and
 * dispatched, then the main looper is drained.
 */
package virtualcard3

import android.os.Looper
import cardedit.CardEditEvent
import carddetail.DetailState
import com.welrerio.domain.entity.virtualcard.VirtualCard
import com.welrerio.domain.entity.virtualcard.VirtualCardId
import event.ApiClient
import event.PayloadAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScopeHolder
import state.Tracker

/** The card screen selects the card it was opened for, and selects it again once an edit has been saved. */
@RunWith(RobolectricTestRunner::class)
class VirtualCardStoreTest {
    private val scope = ScopeHolder.ActivityScope()
    private val dispatcher = Dispatcher(ApiClient(), scope)
    private val store = VirtualCardStore(dispatcher, scope)

    /**
     * Lets the test send any object as an action payload, including a Tracker state or a
     * CardEditEvent.
     */
    private class Payload(override val payload: Any) : PayloadAction<Any>

    /**
     * Only the id matters to this store's checks; the rest are fixed filler, optional ones null.
     */
    private fun card(id: String) = VirtualCard(
        id = id, companyName = null, departmentName = null, title = null, lastName = "Sato", firstName = "Ken",
        tel = null, secondTel = null, email = null, fax = null, address = null, mobile = null, url = null,
        virtualCardUrl = null, countryCode = null, chatworkUrl = null,
    )

    private fun send(payload: Any) {
        dispatcher.dispatch(Payload(payload))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSaveBeforeAnyCardChangesNothingAndAfterOneReselectsIt() {
        send(CardEditEvent.SaveCompleted)
        // A save with no card loaded yet leaves the value null.
        assertNull(store.value)

        send(Tracker.Loaded(card("vc-7")))
        // Loading 'vc-7' selects it by id.
        assertEquals(DetailState.CardSelected(VirtualCardId("vc-7")), store.value)

        // The value is cleared by hand, so the next assertion can only pass if the save sets the
        // selection again from the remembered card.
        store.value = null
        send(CardEditEvent.SaveCompleted)
        assertEquals(DetailState.CardSelected(VirtualCardId("vc-7")), store.value)
    }
}
