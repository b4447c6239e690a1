/*
 * Checks the candidate edit form held in the view model's EditingState as draft-save and form
 * actions arrive through the shared dispatcher. send dispatches an action and idles the main
 * looper so the state is updated before it is read. The tests cover field edits that end in
 * EditCompleteState on reset, and format-error flags set per field and cleared on close. They also
 * check that a view model rebuilt over the same SavedStateHandle starts from the state the first
 * one saved.
 */
package vallanix

import action.Action
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.telvavia.inbox3.VallaNix
import app.ui.callbacks2.FormElement
import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified.FRANCE
import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified.JAPAN
import com.welrerio.domain.entity.Address
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId
import com.welrerio.feature.zenroza.vallanix.CandidateField
import event.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId
import telvavia.editing.ElbeNiaState
import telvavia.editing.VallaNixStateMachine

/** The card inbox candidate's edit form: field edits, format errors, closing, reset and restore. */
@RunWith(RobolectricTestRunner::class)
class VallaNixViewModelTest {
    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)
    /**
     * Tel1 and email are filled so their format flags can be set and cleared, while fax is null.
     */
    private val candidate = VallaNix(
        TranscriptionSuggestedTelvaViaId("s1"), null, "Acme", "Mori", "Aya", "Sales", "Lead",
        "03-0000-1111", null, null, "aya@acme.example", null, JAPAN,
        Address("100-0001", "Tokyo", "Chiyoda", "1-1", null), true,
    )

    /**
     * Passing one handle to two view models is how the restore test shares saved state between
     * them.
     */
    private fun viewModel(handle: SavedStateHandle = SavedStateHandle()) =
        VallaNixViewModel(dispatcher, screen, candidate, VallaNixStateMachine(), handle)

    private fun send(action: Action) {
        dispatcher.dispatch(action)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun VallaNixViewModel.form() = (state.value as ElbeNiaState.EditingState).editingCandidate

    @Test
    fun editsChangeTheFormAndResetEndsWithTheEditedCandidate() {
        val viewModel = viewModel()
        send(DraftSaveZenroZaCandidateAction(CandidateField.CompanyName("Acme Holdings")))
        send(DraftSaveZenroZaCandidateAction(CandidateField.Country(FRANCE)))
        // Reset ends editing with the candidate copied with both edits, not with the original
        // values.
        send(VallaNixAction.ResetAction)
        assertEquals(
            ElbeNiaState.EditCompleteState(candidate.copy(companyName = "Acme Holdings", countryCode = FRANCE)),
            viewModel.state.value,
        )
    }

    @Test
    fun aFormatErrorFlagsOnlyItsFieldAndClosingClearsFlagsButKeepsValues() {
        val viewModel = viewModel()
        send(DraftSaveZenroZaCandidateAction(CandidateField.Email("aya@")))
        send(VallaNixAction.InvalidFormat(FormElement.Tel))
        send(VallaNixAction.InvalidFormat(FormElement.Email))
        with(viewModel.form()) {
            // After the Tel and then Email format errors, only the email flag reads true; the tel
            // and fax flags read false.
            assertEquals(listOf(false, true, false), listOf(isTel1FormatError, isEmailFormatError, isFaxFormatError))
        }
        // A format error for Name leaves the email flag set.
        send(VallaNixAction.InvalidFormat(FormElement.Name))
        assertEquals(true, viewModel.form().isEmailFormatError)

        // Closing clears the flags but keeps the typed value "aya@".
        send(VallaNixAction.CloseAction)
        with(viewModel.form()) {
            assertEquals(false, isEmailFormatError)
            assertEquals("aya@", email)
        }
    }

    @Test
    fun aRecreatedViewModelResumesFromTheSavedState() {
        val handle = SavedStateHandle()
        val first = viewModel(handle)
        send(DraftSaveZenroZaCandidateAction(CandidateField.Memo("met at the fair")))
        // A second view model on the same handle reads the state the first one saved, memo
        // included.
        assertEquals(first.state.value, viewModel(handle).state.value)
        assertEquals("met at the fair", viewModel(handle).form().memo)
    }
}
