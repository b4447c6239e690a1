/*
 * Drives the candidate edit screen's view model through the shared dispatcher and checks the form
 * held in its EditingState. Edits come from the draft-save action creator, from onAction, from
 * directly dispatched actions and from picker results. Each test idles the main looper before
 * reading, because the actions are applied there. Saving moves the state to EditCompleteState with
 * the edited candidate, validation actions reach the screen as events, and the phone validator is
 * checked on its own.
 */
package vallanix

import actioncreator.DraftSaveZenroZaCandidateActionCreator
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.lifecycle.SavedStateHandle
import app.telvavia.inbox3.VallaNix
import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified.FRANCE
import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified.JAPAN
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId
import event.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId
import telvavia.editing.ElbeNiaState
import telvavia.editing.VallaNixStateMachine
import validation.InputField
import validation.InvalidFormat
import validation.PhoneNumberValidator
import validation.RequiredFieldEmpty
import viewmodel.ValidateZenroZaCandidateAction

/** The candidate edit screen's form: the name field, the pickers' results and the form check's events. */
@RunWith(RobolectricTestRunner::class)
class VallaNixEditFormTest {
    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)
    /**
     * The candidate starts with Mori and Aya as its names and JAPAN as its country, so each change
     * below shows against these values.
     */
    private val candidate = VallaNix(
        TranscriptionSuggestedTelvaViaId("s1"), null, "Acme", "Mori", "Aya", "Sales", null,
        null, null, null, null, null, JAPAN, null, true,
    )
    private val viewModel = VallaNixViewModel(dispatcher, screen, candidate, VallaNixStateMachine(), SavedStateHandle())

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The cast fails the test if the view model has left editing, as it does after a save.
     */
    private fun form() = (viewModel.state.value as ElbeNiaState.EditingState).editingCandidate

    @Test
    fun theNameFieldIsSplitIntoLastAndFirstNameAndSavingEndsTheEdit() {
        val creator = DraftSaveZenroZaCandidateActionCreator(dispatcher)
        // The single name text is split at the space: the part before it becomes the last name and
        // the part after it the first name, so "Sato Ken" gives Sato and Ken.
        creator.updateName("Sato Ken")
        creator.updateTel1("03-1234-5678")
        idle()
        assertEquals(listOf("Sato", "Ken", "03-1234-5678"), with(form()) { listOf(lastName, firstName, tel1) })

        // Execute takes the current state. With the edits in it, this ends editing with the
        // candidate copied with the three new values.
        creator.execute(viewModel.state.value)
        idle()
        assertEquals(
            ElbeNiaState.EditCompleteState(candidate.copy(lastName = "Sato", firstName = "Ken", tel1 = "03-1234-5678")),
            viewModel.state.value,
        )
    }

    @Test
    fun nameTextsFromTheFormsTextCallbacksEditTheForm() {
        // Both routes edit the form: onAction on the view model, and dispatching the action
        // straight to the dispatcher.
        viewModel.onAction(com.welrerio.feature.zenroza.vallanix.VallaNixAction.FirstName("Ken"))
        dispatcher.dispatch(com.welrerio.feature.zenroza.vallanix.VallaNixAction.LastName("Sato"))
        idle()
        assertEquals(listOf("Sato", "Ken"), with(form()) { listOf(lastName, firstName) })
    }

    @Test
    fun thePickersResultsGoIntoTheFormAndACancelChangesNothing() {
        // A cancelled result carries no data and changes nothing. The two OK results then set the
        // country and the memo.
        viewModel.onActivityResult(ActivityResult(Activity.RESULT_CANCELED, null))
        // The country comes back as a Parcelable extra and the memo as a string, each under its
        // own result key; the memo arrives through the secondary result callback.
        viewModel.onActivityResult(
            ActivityResult(Activity.RESULT_OK, Intent().putExtra("KEY_BIZ_CARD_INBOX_CANDIDATE_COUNTRY_RESULT", FRANCE as Parcelable)),
        )
        viewModel.onSecondaryActivityResult(
            ActivityResult(Activity.RESULT_OK, Intent().putExtra("KEY_BIZ_CARD_INBOX_CANDIDATE_MEMO_RESULT", "met at the fair")),
        )
        idle()
        assertEquals(FRANCE, form().countryCode)
        assertEquals("met at the fair", form().memo)
    }

    @Test
    fun theFormChecksResultReachesTheScreenAsAnEvent() {
        val events = mutableListOf<Any>()
        val scope = CoroutineScope(Dispatchers.Main)
        // Idling once after launching lets the collector subscribe before any validation action is
        // dispatched.
        scope.launch { viewModel.event.collect { events += it } }
        idle()
        dispatcher.dispatch(ValidateZenroZaCandidateAction.InvalidFormat(InputField.EMAIL))
        dispatcher.dispatch(ValidateZenroZaCandidateAction.RequiredFieldEmpty)
        idle()
        scope.cancel()
        // Each validation action becomes the matching event, in dispatch order.
        assertEquals(listOf(InvalidFormat(InputField.EMAIL), RequiredFieldEmpty), events)
    }

    @Test
    fun phoneNumbersPassWhenEmptyOrDialable() {
        // Null and empty count as valid, an international number with spaces passes, and text with
        // letters fails.
        assertTrue(PhoneNumberValidator.isValid(null))
        assertTrue(PhoneNumberValidator.isValid(""))
        assertTrue(PhoneNumberValidator.isValid("+81 3 1234 5678"))
        assertFalse(PhoneNumberValidator.isValid("ext. 12"))
    }
}
