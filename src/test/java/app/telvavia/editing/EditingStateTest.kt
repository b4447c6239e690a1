/*
 * Drives ManualInputPresenter over a real EditingState whose view records each callback as a short
 * string in calls. Each test sets fields, clicks register, back or a share switch, and then
 * compares the exact sequence of view calls. presenter() builds a fresh state per test and clears
 * calls after setup, so only the test's own steps are counted. The card handed to createTelvaVia
 * is kept in created so its normalised fields can be checked.
 */
package app.telvavia.editing

import androidx.test.core.app.ApplicationProvider
import app.telvavia.manualinput.ManualInputMode
import app.telvavia.manualinput.ManualInputPresenter
import com.welrerio.domain.entity.EditingTelvaVia
import com.welrerio.domain.entity.TelvaViaShare
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/**
 * The checks a card passes before it is registered, and what the screen is told when one fails.
 */
@RunWith(RobolectricTestRunner::class)
class EditingStateTest {

    /** The calls the screen received, in order. */
    private val calls = mutableListOf<String>()
    /**
     * Set only by createTelvaVia; it stays null when a check stops registration.
     */
    private var created: EditingTelvaVia? = null

    private val view = object : EditingView {
        override fun bindTelvaVia(telvaVia: EditingTelvaVia) { calls += "bind" }
        override fun clear() { calls += "clear" }
        override fun showCancelConfirmDialog() { calls += "confirmCancel" }
        override fun cancelAndFinish() { calls += "cancel" }
        override fun showToastAndFocusCompanyName(errorMessage: String?) { calls += "nameRequired" }
        override fun showNotUpdatableDialog() { calls += "notUpdatable" }
        override fun showDatePicker(exchangeDate: Date?) { calls += "datePicker" }
        override fun showPostalCodeError(messageId: String?) { calls += "postalCode" }
        override fun showTelError(messageId: String?) { calls += "tel" }
        override fun showSecondTelError(messageId: String?) { calls += "secondTel" }
        override fun showMobileError(messageId: String?) { calls += "mobile" }
        override fun showFaxError(messageId: String?) { calls += "fax" }
        // Keeps the message id so a test can check the exact email error text.
        override fun showEmailError(messageId: String?) { calls += "email:$messageId" }
        override fun showUrlError(messageId: String?) { calls += "url" }
        override fun createTelvaVia(telvaVia: EditingTelvaVia) { calls += "create"; created = telvaVia }
        override fun setLoading(loading: Boolean) {}
    }

    /**
     * Defaults to EditMode.ALL and an empty card. The card object passed in is the one the
     * presenter edits, which lets a test read its acl afterwards.
     */
    private fun presenter(mode: EditMode = EditMode.ALL, card: EditingTelvaVia = EditingTelvaVia()): ManualInputPresenter {
        val state = EditingState(view, ApplicationProvider.getApplicationContext())
        return ManualInputPresenter(state, ManualInputMode.STANDARD).apply {
            setLogicEditStateExtras(mode, card)
            // Discards anything recorded while the presenter was being set up.
            calls.clear()
        }
    }

    @Test
    fun aValidCardIsCreatedWithItsUrlGivenAScheme() {
        val presenter = presenter()
        presenter.onCompanyNameChange("Example Trading")
        presenter.onUrlChange("www.example.com")
        // The padding and the hyphen are expected to be stripped: " 123-4567 " is stored as
        // "1234567".
        presenter.onPostalCodeChange(" 123-4567 ")

        presenter.clickedRegister()

        // clear comes first on each register, before any error or the create call.
        assertEquals(listOf("clear", "create"), calls)
        assertEquals("http://www.example.com", created!!.url)
        assertEquals("1234567", created!!.address.postalCode)
    }

    @Test
    fun theFirstFailingCheckIsTheOnlyErrorShownAndNothingIsCreated() {
        val presenter = presenter()
        presenter.onLastNameChange("Suzuki")
        // An 11-digit postal code and a bad email are both present, but only the postal code error
        // is shown. The email error appears only once the postal code is valid, so the postal
        // check runs first.
        presenter.onPostalCodeChange("12345678901")
        presenter.onEmailChange("not-a-mail")
        presenter.clickedRegister()
        assertEquals(listOf("clear", "postalCode"), calls)

        calls.clear()
        presenter.onPostalCodeChange("1234567")
        presenter.clickedRegister()
        assertEquals(listOf("clear", "email:Email is not in a valid format."), calls)

        calls.clear()
        presenter.onEmailChange("")
        // With the email cleared and letters in the phone number, the tel check becomes the first
        // failure.
        presenter.onTelChange("03-12ab")
        presenter.clickedRegister()
        assertEquals(listOf("clear", "tel"), calls)
    }

    @Test
    fun aCardWithoutAnyNameAsksForOne() {
        val presenter = presenter()
        // A title alone does not count as a name. A last name or a company name, as in the other
        // tests, is enough to pass this check.
        presenter.onTitleChange("Manager")

        presenter.clickedRegister()

        assertEquals(listOf("clear", "nameRequired"), calls)
    }

    @Test
    fun inputtingModeSkipsTheFormatChecks() {
        // This card has no name either, so in this mode the name check is skipped as well as the
        // email format check.
        val presenter = presenter(mode = EditMode.FOR_INPUTTING)
        presenter.onEmailChange("not-a-mail")

        presenter.clickedRegister()

        assertEquals(listOf("clear", "create"), calls)
    }

    @Test
    fun backClosesAtOnceOnlyWhenNothingWasEdited() {
        val presenter = presenter()
        presenter.clickedBack()
        // With nothing edited, back cancels without a dialog; any edit turns it into a
        // confirmation.
        assertEquals(listOf("cancel"), calls)

        calls.clear()
        presenter.onFirstNameChange("Hanako")
        presenter.clickedBack()
        assertEquals(listOf("confirmCancel"), calls)
    }

    @Test
    fun publicityChangesOnlyOnAShareThatCanBeUpdated() {
        val updatable = EditingTelvaVia()
        val presenter = presenter(card = updatable)
        presenter.clickedPublicSwitch(true)
        assertEquals(true, updatable.acl.share!!.isPublic)
        assertEquals(listOf("bind"), calls)

        // A share with memo already set is treated as not updatable. The private switch leaves
        // memo true, and the view is bound and then told the card cannot be updated.
        val mixed = EditingTelvaVia(acl = EditingTelvaVia.Acl(TelvaViaShare(memo = true)))
        val other = presenter(card = mixed)
        other.clickedPrivateSwitch(true)
        assertEquals(true, mixed.acl.share!!.memo)
        assertEquals(listOf("bind", "notUpdatable"), calls)
    }
}
