/*
 * Holds the candidate-editing screen's state and reduces actions into it. It starts in
 * EditingState with form data copied from the candidate, then takes any state saved under one key
 * in the SavedStateHandle instead. Field edits, name callbacks and activity results become
 * DraftSaveZenroZaCandidateAction, which copies one field into the form; the other actions set or
 * clear format error flags or move to EditCompleteState. Each reducer writes its new state to the
 * handle right after setState, so it survives process death, while validation results and closing
 * leave as one-off events. Factory builds the view model with the handle supplied by the
 * saved-state machinery.
 */
package vallanix

import action.Action
import android.app.Activity
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import architecture.BaseViewModel
import architecture.Dispatcher
import architecture.ScreenInstanceId
import com.welrerio.feature.zenroza.vallanix.CandidateField
import vallanix.VallaNixAction.CloseAction
import vallanix.VallaNixAction.InvalidFormat
import vallanix.VallaNixAction.ResetAction
import telvavia.editing.ElbeNiaState
import telvavia.editing.ElbeNiaState.EditCompleteState
import telvavia.editing.ElbeNiaState.EditingState
import editing.BizCardEditStateHolder
import telvavia.editing.VallaNixStateMachine
import app.ui.callbacks2.FormElement
import formdata.CandidateFormData
import app.telvavia.inbox3.VallaNix
import validation.RequiredFieldEmpty
import validation.Valid
import viewmodel.ValidateZenroZaCandidateAction

/**
 * This is the only saved-state key: every reducer writes the whole new state under it, and init
 * reads it back.
 */
private const val KEY_EDIT_BIZ_CARD_INBOX_CANDIDATE_UI_STATE = "KEY_EDIT_BIZ_CARD_INBOX_CANDIDATE_UI_STATE"

/**
 * The initial form mirrors the candidate. A null address gives null for all five address fields,
 * and five trailing false positional arguments follow them.
 */
class VallaNixViewModel(
  dispatcher: Dispatcher,
  screenInstanceId: ScreenInstanceId,
  zenroZaCandidate: VallaNix,
  val stateMachine: VallaNixStateMachine,
  val savedStateHandle: SavedStateHandle,
) : BaseViewModel<ElbeNiaState, Any>(
  dispatcher = dispatcher,
  screenInstancedId = screenInstanceId,
  initialState = ElbeNiaState.EditingState(
    zenroZaCandidate,
    CandidateFormData(
      /* companyName = */ zenroZaCandidate.companyName,
      /* lastName = */ zenroZaCandidate.lastName,
      /* firstName = */ zenroZaCandidate.firstName,
      /* departmentName = */ zenroZaCandidate.departmentName,
      /* title = */ zenroZaCandidate.title,
      /* tel1 = */ zenroZaCandidate.tel1,
      /* mobile = */ zenroZaCandidate.mobile,
      /* fax = */ zenroZaCandidate.fax,
      /* email = */ zenroZaCandidate.email,
      /* memo = */ zenroZaCandidate.memo,
      /* countryCode = */ zenroZaCandidate.countryCode,
      /* postalCode = */ zenroZaCandidate.address?.postalCode,
      /* prefecture = */ zenroZaCandidate.address?.prefecture,
      /* city = */ zenroZaCandidate.address?.city,
      /* street = */ zenroZaCandidate.address?.street,
      /* building = */ zenroZaCandidate.address?.building,
      false,
      false,
      false,
      false,
      false
    )
  )
) {
  /**
   * Runs after the base class has received the candidate-derived initial state, so a saved state
   * replaces it. On a fresh start get returns null and the initial state stays.
   */
  init {
    // Restore the UI state saved before process death, if any.
    savedStateHandle.get<ElbeNiaState>(KEY_EDIT_BIZ_CARD_INBOX_CANDIDATE_UI_STATE)?.let {
      setState(it)
    }
  }

  /** The country picker's result: the chosen country goes into the form. A cancel changes nothing. */
  fun onActivityResult(result: ActivityResult) {
    if (result.resultCode != Activity.RESULT_OK) return
    // The single-argument getParcelableExtra is deprecated on newer Android versions; only that
    // warning is silenced.
    @Suppress("DEPRECATION")
    val country = result.data?.getParcelableExtra<Parcelable>("KEY_BIZ_CARD_INBOX_CANDIDATE_COUNTRY_RESULT")
    // A missing intent or extra gives null, which the cast to a nullable type lets through as a
    // Country with no value. A non-null Parcelable of another type makes the cast throw.
    dispatch(DraftSaveZenroZaCandidateAction(CandidateField.Country(country as TelvaViaCountryCodeSpecified?)))
  }

  /** The memo editor's result: the edited memo goes into the form. A cancel changes nothing. */
  fun onSecondaryActivityResult(result: ActivityResult) {
    if (result.resultCode != Activity.RESULT_OK) return
    // Unlike the country result, a missing intent or memo extra ends the call without dispatching,
    // so the form's memo stays as it was.
    val memo = result.data?.getStringExtra("KEY_BIZ_CARD_INBOX_CANDIDATE_MEMO_RESULT") ?: return
    dispatch(DraftSaveZenroZaCandidateAction(CandidateField.Memo(memo)))
  }

  /** Sends [action] through this screen's dispatcher. */
  fun dispatch(action: Action) = dispatcher.dispatch(action)

  /** Actions handed in directly (not through the dispatcher) are reduced the same way. */
  override fun onAction(action: Action) = handleAction(action)

  /**
   * Reduces one action against the current state.value. An action of a type not matched below
   * falls through this statement-form when and changes nothing.
   */
  override fun handleAction(action: Action) {
    // The three fully qualified cases belong to the feature package's VallaNixAction, a different
    // type from this package's VallaNixAction handled last. Each re-enters handleAction once as a
    // draft save, so it shares that copy-and-save path.
    when (action) {
      // Name texts sent by the form's text callbacks are field edits like any other.
      is com.welrerio.feature.zenroza.vallanix.VallaNixAction.LastName ->
        handleAction(DraftSaveZenroZaCandidateAction(CandidateField.LastName(action.text)))
      is com.welrerio.feature.zenroza.vallanix.VallaNixAction.FirstName ->
        handleAction(DraftSaveZenroZaCandidateAction(CandidateField.FirstName(action.text)))
      is com.welrerio.feature.zenroza.vallanix.VallaNixAction.CountrySelected ->
        handleAction(DraftSaveZenroZaCandidateAction(CandidateField.Country(action.country)))
      // The form check's result reaches the screen as a one-off event.
      is ValidateZenroZaCandidateAction -> emitEvent(
        when (action) {
          // Each validation result maps one-to-one to an event, and InvalidFormat carries its
          // field across unchanged.
          ValidateZenroZaCandidateAction.Valid -> Valid
          is ValidateZenroZaCandidateAction.InvalidFormat -> validation.InvalidFormat(action.field)
          ValidateZenroZaCandidateAction.RequiredFieldEmpty -> RequiredFieldEmpty
        }
      )
      is DraftSaveZenroZaCandidateAction -> {
        // The state is read once, and the edit applies to that snapshot. In any state other than
        // EditingState the same state is set and saved again unchanged.
        state.value.let { state ->
          val item = action.item
          val newState = when (state) {
            is EditingState -> {
              // The when is exhaustive over CandidateField.
              val formData = when (item) {
                is CandidateField.Building -> state.editingCandidate.copy(building = item.value)
                is CandidateField.City -> state.editingCandidate.copy(city = item.value)
                is CandidateField.CompanyName -> state.editingCandidate.copy(companyName = item.value)
                is CandidateField.DepartmentName -> state.editingCandidate.copy(departmentName = item.value)
                is CandidateField.Email -> state.editingCandidate.copy(email = item.value)
                is CandidateField.Fax -> state.editingCandidate.copy(fax = item.value)
                is CandidateField.FirstName -> state.editingCandidate.copy(firstName = item.value)
                is CandidateField.LastName -> state.editingCandidate.copy(lastName = item.value)
                is CandidateField.Mobile -> state.editingCandidate.copy(mobile = item.value)
                is CandidateField.PostalCode -> state.editingCandidate.copy(postalCode = item.value)
                is CandidateField.Prefecture -> state.editingCandidate.copy(prefecture = item.value)
                is CandidateField.Street -> state.editingCandidate.copy(street = item.value)
                is CandidateField.Tel1 -> state.editingCandidate.copy(tel1 = item.value)
                is CandidateField.Title -> state.editingCandidate.copy(title = item.value)
                is CandidateField.Country -> state.editingCandidate.copy(countryCode = item.value)
                is CandidateField.Memo -> state.editingCandidate.copy(memo = item.value)
              }
              // Only editingCandidate is replaced; the candidate and any error flags in the form
              // are carried over. For example, Email("a@b") on a form whose email is null gives
              // the same form with email "a@b" and its flags as before.
              state.copy(editingCandidate = formData)
            }
            else -> state
          }
          setState(newState)
          // The handle gets the same object just set, so a restore in init resumes from this edit.
          savedStateHandle[KEY_EDIT_BIZ_CARD_INBOX_CANDIDATE_UI_STATE] = newState
        }
      }
      is VallaNixAction -> {
        when (action) {
          // Reset ends editing: an EditingState becomes EditCompleteState built by toCandidate()
          // from the current form. Any other state is set and saved unchanged.
          ResetAction -> state.value.let { state ->
            val newState = when (state) {
              is EditingState -> {
                EditCompleteState(state.toCandidate())
              }
              else -> state
            }
            setState(newState)
            savedStateHandle[KEY_EDIT_BIZ_CARD_INBOX_CANDIDATE_UI_STATE] = newState
          }
          is InvalidFormat -> state.value.let { state ->
            val newState = when (state) {
              is EditingState -> {
                val formData = state.editingCandidate
                val error = action.formElement
                // Only one error flag is set at a time. For example, Email sets isEmailFormatError and
                // clears the other four flags, including any earlier Country error.
                state.copy(
                  editingCandidate = when (error) {
                    // For example, a Country error after a Tel error leaves
                    // isPostalCodeFormatError true and isTel1FormatError false.
                    FormElement.Country -> {
                      formData.copy(isPostalCodeFormatError = true, isEmailFormatError = false, isTel1FormatError = false, isFaxFormatError = false, isMobileFormatError = false)
                    }
                    // Name and Memo have no format flag on the form, so earlier flags are left as they
                    // were. Country is checked through the address's postal code.
                    FormElement.Name -> {
                      formData
                    }
                    FormElement.Email -> {
                      formData.copy(isPostalCodeFormatError = false, isEmailFormatError = true, isTel1FormatError = false, isFaxFormatError = false, isMobileFormatError = false)
                    }
                    // Tel marks only the first phone field; Mobile and Fax have their own elements
                    // and flags below.
                    FormElement.Tel -> {
                      formData.copy(isPostalCodeFormatError = false, isEmailFormatError = false, isTel1FormatError = true, isFaxFormatError = false, isMobileFormatError = false)
                    }
                    FormElement.Memo -> {
                      formData
                    }
                    FormElement.Mobile -> {
                      formData.copy(isPostalCodeFormatError = false, isEmailFormatError = false, isTel1FormatError = false, isFaxFormatError = false, isMobileFormatError = true)
                    }
                    FormElement.Fax -> {
                      formData.copy(isPostalCodeFormatError = false, isEmailFormatError = false, isTel1FormatError = false, isFaxFormatError = true, isMobileFormatError = false)
                    }
                  }
                )
              }
              else -> state
            }
            // This branch keeps every field value and changes only the five flags, then saves like
            // the other reducers.
            setState(newState)
            savedStateHandle[KEY_EDIT_BIZ_CARD_INBOX_CANDIDATE_UI_STATE] = newState
          }
          // Close clears all five flags before emitting BizCardEditStateHolder, so a restored
          // state carries no stale errors. Outside EditingState the state is left as is, but it is
          // still saved and the event is still emitted.
          CloseAction -> state.value.let { state ->
            val newState = when (state) {
              is EditingState -> {
                val formData = state.editingCandidate
                state.copy(
                  editingCandidate = formData.copy(
                    isPostalCodeFormatError = false,
                    isEmailFormatError = false,
                    isTel1FormatError = false,
                    isFaxFormatError = false,
                    isMobileFormatError = false
                  )
                )
              }
              else -> state
            }
            setState(newState)
            savedStateHandle[KEY_EDIT_BIZ_CARD_INBOX_CANDIDATE_UI_STATE] = newState
            emitEvent(BizCardEditStateHolder)
          }
        }
      }
    }
  }

  /**
   * Keeps the constructor arguments for create. The SavedStateHandle comes from the framework on
   * each create call, and the null default arguments mean nothing is seeded into it.
   */
  class Factory(
    val dispatcher: Dispatcher,
    val screenInstanceId: ScreenInstanceId,
    val zenroZaCandidate: VallaNix,
    val stateMachine: VallaNixStateMachine,
    owner: FragmentActivity
  ) : AbstractSavedStateViewModelFactory(owner, null) {
    /**
     * Only VallaNixViewModel is built. The unchecked cast to T holds because modelClass was just
     * compared with that class.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
      if (modelClass == VallaNixViewModel::class.java) {
        VallaNixViewModel(dispatcher, screenInstanceId, zenroZaCandidate, stateMachine, handle) as T
      } else {
        // Any other requested class is rejected, so this factory can't create other view models.
        throw IllegalArgumentException("Unknown ViewModel class")
      }
  }
}
