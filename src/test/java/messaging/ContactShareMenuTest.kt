/*
 * Feeds message text into the contact-share menu's action creator and reads the enabled flag back
 * from its store; both are tied to one dispatcher and one screen instance.
 */
package messaging

import android.os.Looper
import app.message.common.ContactShareMenuState
import event.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

@RunWith(RobolectricTestRunner::class)
class ContactShareMenuTest {

    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)
    private val store = ContactShareMenuStateStore(dispatcher, screen)
    private val creator = ContactShareMenuActionCreator(dispatcher)

    private fun menu(): ContactShareMenuState? {
        // Delivery runs through the main looper, so pending work is run before the LiveData value
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        return store.liveData.value
    }

    @Test
    fun theSendMenuIsEnabledOnlyWhileTheMessageHasText() {
        creator.updateMenuStatus("Hello")
        assertEquals(ContactShareMenuState(true), menu())

        // Text made only of whitespace counts as no text.
        creator.updateMenuStatus("   ")
        assertEquals(ContactShareMenuState(false), menu())

        // A failed post enables the menu again whatever was typed.
        creator.enableMenu()
        assertEquals(ContactShareMenuState(true), menu())
    }
}
