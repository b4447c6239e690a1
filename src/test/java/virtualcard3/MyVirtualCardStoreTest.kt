/*
 * Checks that the my-card store ignores the loading state and builds its display from the loaded
 * card. Initialize actions go to the dispatcher the store was built on, and the main looper is
 * drained before each read.
 */
package virtualcard3

import android.os.Looper
import app.location.LocaleSetting
import com.welrerio.domain.entity.virtualcard.VirtualCard
import com.welrerio.domain.entity.virtualcard.VirtualCardId
import event.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScopeHolder
import state.Tracker
import virtualcard.flux.InitializeMainAction

/** The my-card screen shows the user's own card once the virtual card screen has loaded it. */
@RunWith(RobolectricTestRunner::class)
class MyVirtualCardStoreTest {
    private val scope = ScopeHolder.ActivityScope()
    private val dispatcher = Dispatcher(ApiClient(), scope)
    /**
     * The store is given the LocaleSetting object alongside the shared dispatcher and scope.
     */
    private val store = MyVirtualCardStore(dispatcher, scope, LocaleSetting)

    /**
     * The card fills company, name, phone and email; every optional field is null.
     */
    private fun card() = VirtualCard(
        id = "vc-1", companyName = "Welrerio", departmentName = "Sales", title = "Lead",
        lastName = "Sato", firstName = "Ken", tel = "03-0000-0000", secondTel = null,
        email = "ken@example.com", fax = null, address = null, mobile = null, url = null,
        virtualCardUrl = null, countryCode = null, chatworkUrl = null,
    )

    @Test
    fun theLoadedCardIsShownAndLoadingShowsNothing() {
        dispatcher.dispatch(InitializeMainAction(Tracker.Loading))
        shadowOf(Looper.getMainLooper()).idle()
        // Loading leaves the state unset, not an empty card.
        assertNull(store.state.value)

        dispatcher.dispatch(InitializeMainAction(Tracker.Loaded(card())))
        shadowOf(Looper.getMainLooper()).idle()

        // The id string 'vc-1' becomes the card id, and company and email carry the card's
        // companyName and email unchanged.
        val shown = store.state.value!!
        assertEquals(VirtualCardId("vc-1"), shown.cardId)
        assertEquals("Welrerio", shown.company.content)
        assertEquals("ken@example.com", shown.email.content)
    }
}
