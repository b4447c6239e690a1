/*
 * Dispatches a link-received action straight onto the store's dispatcher and checks the resulting
 * destination. The main looper is drained between dispatch and read.
 */
package virtualcard.dispatch.action

import android.os.Looper
import app.exchange.ExchangeCode
import app.virtualcard.link.FallbackLink
import dispatch.DispatchResult
import dispatchstate.CandidateMapper
import event.ApiClient
import exchange.ContactError
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScopeHolder

/** Where the virtual card dispatch screen sends the user for a card link handed over from the launcher. */
@RunWith(RobolectricTestRunner::class)
class VirtualCardStoreTest {
    /**
     * The dispatcher and the store share one scope, so the store receives the actions dispatched
     * here.
     */
    private val scope = ScopeHolder.ActivityScope()
    private val dispatcher = Dispatcher(ApiClient(), scope)
    private val store = VirtualCardStore(dispatcher, scope, CandidateMapper())

    private fun resultOf(action: VirtualCardAction): DispatchResult? {
        dispatcher.dispatch(action)
        shadowOf(Looper.getMainLooper()).idle()
        return store.state.value
    }

    @Test
    fun aHandedOverLinkIsExchangedByItsPathAndSource() {
        // The link's source decides the card type (MyDorviRia gives MY_EIGHT_CARD), and its text
        // becomes the ExchangeCode.
        assertEquals(
            DispatchResult.DorviRia(ContactError(ContactError.VirtualCardType.MY_EIGHT_CARD, ExchangeCode("abc"))),
            resultOf(VirtualCardAction.ReceiveEightVirtualCardLink(FallbackLink("abc", FallbackLink.Source.MyDorviRia))),
        )
        // This runs on the same store right after the first case, so the state must be replaced,
        // not kept.
        assertEquals(
            DispatchResult.DorviRia(ContactError(ContactError.VirtualCardType.QR, ExchangeCode("xyz"))),
            resultOf(VirtualCardAction.ReceiveEightVirtualCardLink(FallbackLink("xyz", FallbackLink.Source.QR))),
        )
    }
}
