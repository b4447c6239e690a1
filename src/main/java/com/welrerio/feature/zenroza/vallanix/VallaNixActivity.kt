/*
 * Edit screen for a single inbox candidate. Every text field pushes each change to the draft-save
 * action creator, and the view model's state is collected back into the data binding. The Done
 * item runs local format and required-field checks, then dispatches the outcome as a validation
 * action; outcomes arriving on viewModel.event show an alert or toast, or save and close. Every
 * close goes through the overridden finish, which asks for confirmation when the candidate differs
 * from its initial value. Only superFinish actually closes the activity, either directly or after
 * the dialog result reaches onResult.
 */
package com.welrerio.feature.zenroza.vallanix

import actioncreator.DraftSaveZenroZaCandidateActionCreator
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.welrerio.R
import databinding.ZenroZaActivityVallaNixBinding
import app.ui.common.MessageDialogFragment
import androidx.activity.result.ActivityResultLauncher
import edit.BaseEditBizCardInboxCandidateActivity
import extension.addAfterTextChangedListener
import extension.addTextMenu
import extension.collectLatestWithLifecycle
import extension.hideKeyboard
import extension.setUpNavigation
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import kotlinx.coroutines.launch
import telvavia.editing.ElbeNiaState
import validation.InputField
import validation.InvalidFormat
import validation.PhoneNumberValidator
import validation.RequiredFieldEmpty
import validation.Valid
import vallanix.VallaNixViewModel
import viewmodel.ValidateZenroZaCandidateAction
import viewmodel.ValidateZenroZaCandidateActionCreator
import android.widget.Toast

/**
 * 名刺候補編集画面
 */
class VallaNixActivity : BaseEditBizCardInboxCandidateActivity(), MessageDialogFragment.OnResultListener {
    /** ViewModel の Factory */
    lateinit var viewModelFactory: VallaNixViewModel.Factory

    /** ドラフト保存 ActionCreator */
    lateinit var draftSaveZenroZaCandidateActionCreator: DraftSaveZenroZaCandidateActionCreator

    /** 入力チェック ActionCreator */
    lateinit var validateZenroZaCandidateActionCreator: ValidateZenroZaCandidateActionCreator

    /** ViewModel */
    val viewModel: VallaNixViewModel by viewModels { viewModelFactory }

    /**
     * Declared as a property initializer because the Activity Result API requires launchers to be
     * registered before the activity reaches STARTED. Its results are forwarded unchanged to
     * viewModel.onActivityResult.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult()) { viewModel.onActivityResult(it) }

    /**
     * Second launcher registered the same way; its results go to
     * viewModel.onSecondaryActivityResult instead.
     */
    val secondaryResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult()) { viewModel.onSecondaryActivityResult(it) }

    /** The country picker is started through the first launcher; its result goes to the view model. */
    val selectCountryLauncher: ActivityResultLauncher<Intent> get() = resultLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is inflated and set as the content view before any listeners or collectors
        // use its views.
        val binding: ZenroZaActivityVallaNixBinding =
            ZenroZaActivityVallaNixBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // ツールバー
        val toolbar = binding.toolbar
        toolbar.setTitle(R.string.biz_card_inbox_edit_toolbar_title)
        // The back arrow calls the overridden finish, so leaving with edits still triggers the
        // discard confirmation.
        toolbar.setUpNavigation(R.drawable.ic_arrow_back) { finish() }
        // The Done text item runs the same validation path as onMenuItemSelected.
        toolbar.addTextMenu(null, getString(R.string.biz_card_inbox_edit_complete_button)) { onSaveMenuItemClick(it) }

        // 会社名
        val companyNameLayout = binding.companyNameLayout
        // This listener and each one below forward the field's text to its matching draft-save
        // update after every change. The nullable editText call means a layout without an EditText
        // gets no listener.
        companyNameLayout.editText?.addAfterTextChangedListener {
            draftSaveZenroZaCandidateActionCreator.updateCompanyName(it)
        }

        // 部署名1
        val departmentBinding = binding.departmentLayout
        val deptNameLayout = departmentBinding.departmentName1Layout
        deptNameLayout.editText?.addAfterTextChangedListener {
            draftSaveZenroZaCandidateActionCreator.updateDepartmentName1(it)
        }
        // 部署名2
        val officeLayout = departmentBinding.departmentName2Layout
        officeLayout.editText?.addAfterTextChangedListener {
            draftSaveZenroZaCandidateActionCreator.updateDepartmentName2(it)
        }

        // 名前1
        val personNameBinding = binding.personNameLayout
        val firstNameLayout = personNameBinding.name1Layout
        firstNameLayout.editText?.addAfterTextChangedListener {
            draftSaveZenroZaCandidateActionCreator.updateName(it)
        }
        // 名前フリガナ1
        val firstNameKanaLayout = personNameBinding.nameKana1Layout
        firstNameKanaLayout.editText?.addAfterTextChangedListener {
            draftSaveZenroZaCandidateActionCreator.updateNameKana(it)
        }

        // 郵便番号
        val postalCodesLayout = binding.postalCodeLayout
        postalCodesLayout.editText?.addAfterTextChangedListener {
            draftSaveZenroZaCandidateActionCreator.updatePostalCode(it)
        }

        // 電話番号
        val tel1Layout = binding.tel1Layout
        tel1Layout.editText?.addAfterTextChangedListener {
            draftSaveZenroZaCandidateActionCreator.updateTel1(it)
        }
        // 携帯番号
        val mobileLayout = binding.mobileLayout
        mobileLayout.editText?.addAfterTextChangedListener {
            draftSaveZenroZaCandidateActionCreator.updateMobile(it)
        }
        // FAX
        val faxLayout = binding.faxLayout
        faxLayout.editText?.addAfterTextChangedListener {
            draftSaveZenroZaCandidateActionCreator.updateFax(it)
        }

        // AddressLayout
        val addressBinding = binding.addressLayout
        // 都道府県
        val prefLayout = addressBinding.prefectureLayout
        prefLayout.editText?.addAfterTextChangedListener {
            draftSaveZenroZaCandidateActionCreator.updatePrefecture(it)
        }
        // 市区町村
        val cityForStreetsLayout = addressBinding.cityLayout
        cityForStreetsLayout.editText?.addAfterTextChangedListener {
            draftSaveZenroZaCandidateActionCreator.updateCity(it)
        }
        // 番地
        val addressLayout = addressBinding.streetLayout
        addressLayout.editText?.addAfterTextChangedListener {
            draftSaveZenroZaCandidateActionCreator.updateStreet(it)
        }
        // 建物名・部屋番号
        val buildingLayout = addressBinding.buildingLayout
        buildingLayout.editText?.addAfterTextChangedListener {
            draftSaveZenroZaCandidateActionCreator.updateBuilding(it)
        }
        // 表記
        val addressNotationLayout = addressBinding.addressNotationLayout
        addressNotationLayout.editText?.addAfterTextChangedListener {
            draftSaveZenroZaCandidateActionCreator.updateAddressNotation(it)
        }

        // The country and the memo fields open their screens; the results reach the view model.
        binding.countryInput.editText?.setOnClickListener(app.listener.ActionClickListener(4, this))
        binding.memoInput.editText?.setOnClickListener(app.newsdetail.listeners.ActionClickListener(4, this))

        // Shows an informational dialog; the OK button has a null listener and only dismisses it.
        binding.otherTelvaViaNameHelp.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            builder
                .setMessage(R.string.biz_card_inbox_content_help_other_biz_card_name_dialog_body)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }

        // Same pattern as the help dialog above, with the postal-code help text.
        binding.postalCodeHelp.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            builder
                .setMessage(R.string.biz_card_inbox_content_help_other_biz_card_postal_code_dialog_body)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }

        // Each new state is stored in the binding's curCandidate variable, and notifyChange makes
        // all bound expressions re-evaluate against it.
        viewModel.state.collectLatestWithLifecycle(this) {
            binding.curCandidate = it
            binding.notifyChange()
        }

        // InvalidFormat shows an alert naming the offending field. Valid saves the current
        // candidate as a draft, hands it back to the inbox and closes through superFinish, which
        // skips the unsaved-changes prompt. RequiredFieldEmpty shows the required-name message.
        lifecycleScope.launch {
            // This collection runs in lifecycleScope, so it is cancelled only when the activity is
            // destroyed and does not pause while the activity is stopped.
            viewModel.event.collect { event ->
                when (event) {
                    is InvalidFormat -> {
                        // The alert text is built by inserting the failing field's label string
                        // into the shared invalid-format message.
                        AlertDialog.Builder(this@VallaNixActivity)
                            .setMessage(getInvalidFormatErrorMessage(event.field.labelResId))
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                    }
                    is Valid -> {
                        (viewModel.state.value as? ElbeNiaState.EditingState)?.let {
                            // A result is set only when the state is EditingState; in any other
                            // state the activity still closes, but without a result extra.
                            setResult(RESULT_OK, Intent().putExtra("KEY_BIZ_CARD_INBOX_CANDIDATE_RESULT", it.toCandidate()))
                        }
                        // The draft is saved from the whole current state value, whatever its
                        // type.
                        draftSaveZenroZaCandidateActionCreator
                            .execute(viewModel.state.value)
                        superFinish()
                    }
                    // RequiredFieldEmpty is matched by equality rather than with is, so it is a
                    // single value with no fields.
                    RequiredFieldEmpty -> toast.util.Toaster.showText(this@VallaNixActivity, R.string.biz_card_inbox_edit_required_person_name_or_company_name, Toast.LENGTH_SHORT)
                    else -> Unit
                }
            }
        }
    }

    /**
     * Only the discard-confirmation tag is handled. If the user cancels, isOk is false and the
     * activity stays open with its edits; any other tag is ignored.
     */
    override fun onResult(requestTag: String?, isOk: Boolean, data: Bundle?) {
        when (requestTag) {
            TAG_DIALOG_CANCEL_CONFIRM -> {
                if (isOk) superFinish()
            }
        }
    }

    /**
     * The keyboard is hidden and focus cleared before the state is read. The item parameter is not
     * used.
     */
    private fun onSaveMenuItemClick(item: MenuItem) {
        hideKeyboard()
        currentFocus?.clearFocus()

        // Validation runs only when the state is EditingState and the candidate differs from its
        // initial value; otherwise the activity closes without any check or prompt.
        val currentState = viewModel.state.value
        if (currentState is ElbeNiaState.EditingState) {
            val currentCandidate = currentState.toCandidate()
            val initialCandidate = currentState.initialCandidate
            if (initialCandidate != currentCandidate) {
                val actionCreator = validateZenroZaCandidateActionCreator
                val candidate = currentState.editingCandidate

                // 入力チェック
                val postalCode = candidate.postalCode?.let { Regex("[\\s\\-]").replace(it, "") }
                val email = candidate.email
                // Branches are tried in order and the first failing one wins: postal code, email,
                // fax, mobile, tel1, then the required-name check.
                val result = when {
                    postalCode != null && postalCode.isNotEmpty() &&
                        !(postalCode.length <= 10 && Regex("[a-zA-Z0-9]+").matches(postalCode)) ->
                        InvalidFormat(InputField.POSTAL_CODE)
                    email != null && email.isNotEmpty() &&
                        !Regex("^[\u25cfa-zA-Z0-9!#\$%&'*+/=?~^_`{|}. -]+@((\\[[\u25cf0-9]{1,3}\\.[\u25cf0-9]{1,3}\\.[\u25cf0-9]{1,3}\\.)|(([-a-zA-Z0-9_\u25cf]+\\.)+))([\u25cfa-zA-Z]{2,}|[\u25cf0-9]{1,3})(]?)\$").matches(email) ->
                        InvalidFormat(InputField.EMAIL)
                    // Because fax is checked before mobile and tel1, when several numbers fail
                    // only InputField.FAX is reported.
                    !PhoneNumberValidator.isValid(candidate.fax) -> InvalidFormat(InputField.FAX)
                    !PhoneNumberValidator.isValid(candidate.mobile) -> InvalidFormat(InputField.MOBILE)
                    !PhoneNumberValidator.isValid(candidate.tel1) -> InvalidFormat(InputField.TEL1)
                    // At least one of company name, last name, first name or department name must
                    // be non-empty. If all four are null or empty, the result is
                    // RequiredFieldEmpty even when every format check passed.
                    listOf(candidate.companyName, candidate.lastName, candidate.firstName, candidate.departmentName)
                        .any { !it.isNullOrEmpty() } -> Valid
                    else -> RequiredFieldEmpty
                }
                // Maps each validation result onto the matching
                // ValidateZenroZaCandidateAction and dispatches it.
                val action = when (result) {
                    Valid -> ValidateZenroZaCandidateAction.Valid
                    is InvalidFormat -> ValidateZenroZaCandidateAction.InvalidFormat(result.field)
                    RequiredFieldEmpty -> ValidateZenroZaCandidateAction.RequiredFieldEmpty
                }
                // Nothing is shown or saved here; the alert, toast and save happen in the event
                // collector set up in onCreate.
                actionCreator.dispatcher.dispatch(action)
            } else {
                superFinish()
            }
        } else {
            superFinish()
        }
    }

    /**
     * Every finish call, including the toolbar back arrow, comes through here. When there are
     * changes, an OK/Cancel dialog is shown instead of closing, and the user's answer arrives in
     * onResult under TAG_DIALOG_CANCEL_CONFIRM.
     */
    override fun finish() {
        hideKeyboard()

        val currentState = viewModel.state.value
        if (currentState is ElbeNiaState.EditingState) {
            val currentCandidate = currentState.toCandidate()
            val initialCandidate = currentState.initialCandidate
            if (initialCandidate != currentCandidate) {
                // 変更あり
                val dialog = MessageDialogFragment.createOkCancel()
                dialog.setMessageId(R.string.common_event_dialog_message_confirm_cancel_text)
                dialog.show(supportFragmentManager, TAG_DIALOG_CANCEL_CONFIRM)
            } else {
                // 変更なし
                superFinish()
            }
        } else {
            superFinish()
        }
    }

    /**
     * The only path that really closes the activity. Callers use it when the unsaved-changes
     * prompt must be skipped, such as after a save, after a confirmed discard or when nothing
     * changed.
     */
    private fun superFinish() {
        super.finish()
    }

    /**
     * Takes the field label's string resource ID, not a message ID, and inserts that label into
     * the shared invalid-format text.
     */
    fun getInvalidFormatErrorMessage(messageId: Int): String =
        getString(R.string.biz_card_inbox_edit_alert_invalid_format_error, getString(messageId))

    companion object {
        /** The toolbar's Done item, as the menu dispatchers call it: checks and saves the form. */
        fun onMenuItemSelected(activity: VallaNixActivity, item: MenuItem): Boolean {
            // Always returns true, so the menu selection is reported as consumed whatever the
            // validation outcome.
            activity.onSaveMenuItemClick(item)
            return true
        }

        // This tag links the dialog shown in finish to the branch in onResult; changing it in only
        // one place would stop a confirmed discard from closing the activity.
        private const val TAG_DIALOG_CANCEL_CONFIRM = "TAG_DIALOG_CANCEL_CONFIRM"
    }
}
