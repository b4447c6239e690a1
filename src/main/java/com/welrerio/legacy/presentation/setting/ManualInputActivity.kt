/*
 * Runs a screen for entering a new card by hand. Text fields and switches forward each change to
 * ManualInputPresenter, which calls back through the EditingView methods to fill the form, show
 * field errors and dialogs, and open the date picker. The card being edited comes from the saved
 * state or from the launch intent built by Launcher.createIntent, and onCreate hands it to the
 * presenter. Registration runs as a CreateTelvaViaExecute job launched from createTelvaVia. Its
 * outcome returns through CreateTelvaViaStore, whose event flow opens error dialogs and whose
 * state flow switches loading, enables the menu or closes the screen. finish is overridden so that
 * every close request goes to the presenter, and the screen only closes on paths that call
 * super.finish.
 */
package com.welrerio.legacy.presentation.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.event.ActionDispatcher
import app.analytics.event.InputSettings
import app.analytics.event.ProfileEvent
import app.base.BaseActivity
import display.DisplayState
import display.ScreenEvent.ScreenEventPrimary
import display.ScreenEvent.ScreenEventQuaternary
import display.ScreenEvent.ScreenEventSecondary
import display.ScreenEvent.ScreenEventTertiary
import app.telvavia.editing.EditMode
import app.telvavia.editing.EditingView
import app.telvavia.flux.CreateTelvaViaActionCreator
import app.telvavia.flux.CreateTelvaViaExecute
import app.telvavia.flux.CreateTelvaViaStore
import app.telvavia.manualinput.ManualInputMode
import app.telvavia.manualinput.ManualInputPresenter
import app.persondetail.databinding.ActivityManualInputBinding
import app.toolbar.addMenuItemWithListener
import app.toolbar.addOnTextChanged
import app.toolbar.hideKeyboard
import app.toolbar.setMenuItemsEnabled
import app.toolbar.setNavigationClickAction
import app.toolbar.setVisible
import app.ui.common.MessageDialogFragment
import app.ui.datepicker.DatePickers
import app.ui.toast.Toasts
import app.util7.DateFormats
import com.welrerio.R
import com.welrerio.domain.entity.TelvaVia
import com.welrerio.domain.entity.EditingTelvaVia
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Manual entry screen for a new business card. The presenter drives field edits and validation
 * through EditingView, and registration results arrive from CreateTelvaViaStore.
 */
class ManualInputActivity : BaseActivity(), MessageDialogFragment.ResultListener, EditingView {

    companion object {
        /**
         * The same literal is used for the result extra in finishWithResult, and onCreate reads
         * the card under this key from both the saved bundle and the launch intent.
         */
        private const val KEY_EXTRA_BIZ_CARD = "key.editing.biz.card"
        private const val KEY_LAUNCH_MODE = "KEY_LAUNCH_MODE"
        private const val KEY_TITLE = "key.title"

    }

    @Inject
    lateinit var tracker: ActionDispatcher

    @Inject
    lateinit var presenter: ManualInputPresenter

    private lateinit var binding: ActivityManualInputBinding

    /**
     * Read on first access, not in onCreate; if the intent has no mode extra, the non-null cast
     * throws at that point. Both inputType and createTelvaVia read it.
     */
    private val launchMode: ManualInputMode by lazy {
        intent.getSerializableExtra(KEY_LAUNCH_MODE) as ManualInputMode
    }

    /** The screen's input mode, as the toolbar menu callback reads it. */
    val inputType: ManualInputMode get() = launchMode

    /** Whether the menu's vCard import applies: posted by the toolbar menu callback. */
    val importSelection = androidx.lifecycle.MutableLiveData<Boolean>()

    @Inject
    internal lateinit var createTelvaViaActionCreator: CreateTelvaViaActionCreator

    @Inject
    internal lateinit var manualInputUiStateAndEventStore: CreateTelvaViaStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityManualInputBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = binding.toolbar
        // Here finish() is the overridden method, so the back arrow does not close the screen
        // itself. It hides the keyboard and passes the decision to presenter.clickedBack.
        toolbar.setNavigationClickAction(R.drawable.ic_arrow_back) {
            hideKeyboard(this)
            finish()
        }
        // -1 means no title was passed
        intent.getIntExtra(KEY_TITLE, -1).takeIf { it != -1 }?.let { title ->
            toolbar.setTitle(title)
        }

        // The menu item only asks the presenter to register. Its enabled state is later set by the
        // store's DisplayScreen.menuEnabled, so it can be switched off while a create is running.
        toolbar.addMenuItemWithListener(
            null,
            title = getText(R.string.telvavia_edit_register_button_text).toString(),
            listener = { presenter.clickedRegister() }
        )

        // The listeners are attached before the presenter receives the card at the end of
        // onCreate.
        setupListeners()

        // repeatOnLifecycle cancels this collector when the activity drops below STARTED and
        // starts it again on return, so dialogs for store events are only shown while the screen
        // is started.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                manualInputUiStateAndEventStore.run {
                    eventFlow
                        .collect { event ->
                            when (event) {
                                ScreenEventPrimary -> {
                                    // Not cancelable, so the dialog can only be closed with OK,
                                    // which has no listener and just dismisses it.
                                    AlertDialog.Builder(this@ManualInputActivity).apply {
                                        setCancelable(false)
                                        setMessage(R.string.common_error_message_network_and_api)
                                        setPositiveButton(R.string.common_ok_text, null)
                                        show()
                                    }
                                }
                                ScreenEventSecondary -> {
                                    // This branch uses the DialogFragment path through the
                                    // fragment manager, unlike the plain AlertDialogs in the first
                                    // and fourth branches.
                                    MessageDialogFragment.Factory.createOk().apply {
                                        setMessageId(R.string.telvavia_manual_add_alert_register_failed_error_text)
                                    }.showIn(supportFragmentManager)
                                }
                                ScreenEventTertiary -> {
                                    MessageDialogFragment.Factory.createOk().apply {
                                        setMessageId(R.string.common_registration_limit_over_error_text)
                                    }.showIn(supportFragmentManager)
                                }
                                ScreenEventQuaternary -> {
                                    AlertDialog.Builder(this@ManualInputActivity).apply {
                                        setCancelable(false)
                                        setMessage(R.string.common_error_unknown)
                                        setPositiveButton(R.string.common_ok_text, null)
                                        show()
                                    }
                                }
                            }
                        }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                manualInputUiStateAndEventStore.run {
                    // Each DisplayScreen emission sets both the menu state and the progress/form
                    // visibility. DisplayStateIdle is treated as completion: the screen closes
                    // with RESULT_OK and no card extra.
                    state
                        .collect { state ->
                            when (state) {
                                is DisplayState.DisplayScreen -> {
                                    toolbar.setMenuItemsEnabled(state.menuEnabled)
                                    if (state.isLoading) {
                                        binding.progressBar.setVisible(true)
                                        binding.scroll.setVisible(false)
                                    } else {
                                        binding.progressBar.setVisible(false)
                                        binding.scroll.setVisible(true)
                                    }
                                }
                                DisplayState.DisplayStateIdle -> {
                                    // finishWithResult calls super.finish, so this close bypasses
                                    // the presenter's back handling.
                                    finishWithResult(null)
                                }
                            }
                        }
                }
            }
        }

        // After a process or configuration restore, the saved bundle takes priority over the
        // intent. The safe cast turns a missing or wrongly typed value into null.
        val card = if (savedInstanceState != null) {
            savedInstanceState.getSerializable(KEY_EXTRA_BIZ_CARD) as? EditingTelvaVia
        } else {
            intent.getSerializableExtra(KEY_EXTRA_BIZ_CARD) as? EditingTelvaVia
        }
        // Throws IllegalStateException when neither source holds an EditingTelvaVia, for example if
        // the activity is started without Launcher.createIntent.
        requireNotNull(card) { "Editing telvavia is not set" }

        // EditMode.ALL is passed together with the card. This is the presenter's first input for
        // the card in this screen instance.
        presenter.setLogicEditStateExtras(EditMode.ALL, card)
    }

    /**
     * With a card, the result intent carries it under the same key that was used for the launch
     * extra. The done toast is shown in both cases. super.finish is used because the override
     * would send the close back to the presenter.
     */
    fun finishWithResult(telvaVia: TelvaVia?) {
        if (telvaVia == null) {
            setResult(RESULT_OK)
        } else {
            setResult(RESULT_OK, Intent().putExtra("key.editing.biz.card", telvaVia))
        }
        Toast.makeText(this,
            R.string.telvavia_manual_input_done,
            Toast.LENGTH_LONG).show()
        super.finish()
    }

    /**
     * The framework calls this after onCreate and onStart, so the presenter's restore step runs
     * after setLogicEditStateExtras has already received the card read from the same bundle.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        presenter.restoredCard(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The presenter writes its own state into outState after the framework has saved the view
        // state.
        presenter.savingCardOn(outState)
    }

    private fun setupListeners() {
        // editText!! throws if a layout has no EditText child. Each field reports to its own
        // presenter handler.
        binding.telvaViaInput.companyName.editText!!.addOnTextChanged {
            presenter.onCompanyNameChange(it)
        }

        binding.telvaViaInput.departmentAndTitle.department.editText!!.addOnTextChanged {
            presenter.onDepartmentNameChange(it)
        }

        binding.telvaViaInput.departmentAndTitle.title.editText!!.addOnTextChanged {
            presenter.onTitleChange(it)
        }

        binding.telvaViaInput.nameRow.firstName.editText!!.addOnTextChanged {
            presenter.onFirstNameChange(it)
        }

        binding.telvaViaInput.nameRow.lastName.editText!!.addOnTextChanged {
            presenter.onLastNameChange(it)
        }

        binding.telvaViaInput.tel.editText!!.addOnTextChanged {
            presenter.onTelChange(it)
        }

        binding.telvaViaInput.secondTel.editText!!.addOnTextChanged {
            presenter.onTel2Change(it)
        }

        binding.telvaViaInput.mobile.editText!!.addOnTextChanged {
            presenter.onMobileChange(it)
        }

        binding.telvaViaInput.fax.editText!!.addOnTextChanged {
            presenter.onFaxChange(it)
        }

        binding.telvaViaInput.email.editText!!.addOnTextChanged {
            presenter.onEmailChange(it)
        }

        binding.telvaViaInput.url.editText!!.addOnTextChanged {
            presenter.onUrlChange(it)
        }

        binding.telvaViaInput.address.postalCode.editText!!.addOnTextChanged {
            presenter.onPostalCodeChange(it)
        }

        binding.telvaViaInput.address.prefecture.editText!!.addOnTextChanged {
            presenter.onPrefectureChange(it)
        }

        binding.telvaViaInput.address.city.editText!!.addOnTextChanged {
            presenter.onCityChange(it)
        }

        binding.telvaViaInput.address.street.editText!!.addOnTextChanged {
            presenter.onStreetChange(it)
        }

        binding.telvaViaInput.address.building.editText!!.addOnTextChanged {
            presenter.onBuildingChange(it)
        }

        // Tapping the date field does not edit the text. The presenter decides whether to call
        // showDatePicker.
        binding.telvaViaInput.exchangeDate.editText!!.setOnClickListener {
            presenter.clickedExchangeDate()
        }

        // Uses a click listener, not a checked-change listener, so only user taps reach the
        // presenter. The isChecked assignments in bindTelvaVia do not trigger it.
        binding.telvaViaInput.publicSwitch.setOnClickListener { view ->
            presenter.clickedPublicSwitch((view as CompoundButton).isChecked)
        }

        binding.telvaViaInput.privateSwitch.setOnClickListener { view ->
            presenter.clickedPrivateSwitch((view as CompoundButton).isChecked)
        }
    }

    override fun bindTelvaVia(telvaVia: EditingTelvaVia) {
        binding.telvaViaInput.companyName.editText!!.setText(telvaVia.companyName)
        binding.telvaViaInput.departmentAndTitle.department.editText!!.setText(telvaVia.departmentName)
        binding.telvaViaInput.departmentAndTitle.title.editText!!.setText(telvaVia.title)
        binding.telvaViaInput.nameRow.firstName.editText!!.setText(telvaVia.firstName)
        binding.telvaViaInput.nameRow.lastName.editText!!.setText(telvaVia.lastName)
        binding.telvaViaInput.tel.editText!!.setText(telvaVia.tel)
        binding.telvaViaInput.secondTel.editText!!.setText(telvaVia.secondTel)
        binding.telvaViaInput.mobile.editText!!.setText(telvaVia.mobile)
        binding.telvaViaInput.fax.editText!!.setText(telvaVia.fax)
        binding.telvaViaInput.email.editText!!.setText(telvaVia.email)
        binding.telvaViaInput.url.editText!!.setText(telvaVia.url)
        binding.telvaViaInput.address.postalCode.editText!!.setText(telvaVia.address.postalCode)
        binding.telvaViaInput.address.prefecture.editText!!.setText(telvaVia.address.prefecture)
        binding.telvaViaInput.address.city.editText!!.setText(telvaVia.address.city)
        binding.telvaViaInput.address.street.editText!!.setText(telvaVia.address.street)
        binding.telvaViaInput.address.building.editText!!.setText(telvaVia.address.building)
        // A null exchange date is shown as the "unsure" string instead of a formatted date.
        val date = telvaVia.exchangeDate()
        val formatExchangeDate = when (date) {
            null -> getString(R.string.telvavia_edit_exchange_date_unsure_text)
            else -> DateFormats.formatDate(date)
        }
        binding.telvaViaInput.exchangeDate.editText!!.setText(formatExchangeDate)
        // With share null, both switches are off. With isPublic true, only public is on. With
        // isPublic false, only private is on.
        binding.telvaViaInput.publicSwitch.isChecked = telvaVia.acl.share?.isPublic == true
        binding.telvaViaInput.privateSwitch.isChecked = telvaVia.acl.share?.isPublic == false
        // Clears focus after the programmatic fill so that no field is left focused by the setText
        // calls.
        binding.scroll.clearFocus()
    }

    override fun clear() {
        // Disabling the error on each layout removes any message set by the show*Error methods
        // below. The exchange date layout is included even though no error setter for it exists
        // here.
        binding.telvaViaInput.companyName.isErrorEnabled = false
        binding.telvaViaInput.departmentAndTitle.department.isErrorEnabled = false
        binding.telvaViaInput.departmentAndTitle.title.isErrorEnabled = false
        binding.telvaViaInput.nameRow.firstName.isErrorEnabled = false
        binding.telvaViaInput.nameRow.lastName.isErrorEnabled = false
        binding.telvaViaInput.tel.isErrorEnabled = false
        binding.telvaViaInput.secondTel.isErrorEnabled = false
        binding.telvaViaInput.mobile.isErrorEnabled = false
        binding.telvaViaInput.fax.isErrorEnabled = false
        binding.telvaViaInput.email.isErrorEnabled = false
        binding.telvaViaInput.url.isErrorEnabled = false
        binding.telvaViaInput.address.postalCode.isErrorEnabled = false
        binding.telvaViaInput.address.prefecture.isErrorEnabled = false
        binding.telvaViaInput.address.city.isErrorEnabled = false
        binding.telvaViaInput.address.street.isErrorEnabled = false
        binding.telvaViaInput.address.building.isErrorEnabled = false
        binding.telvaViaInput.exchangeDate.isErrorEnabled = false
        binding.scroll.clearFocus()
        hideKeyboard(this)
    }

    /**
     * The super call is left out on purpose. Any finish() call, including the toolbar arrow, only
     * notifies the presenter. The screen closes through finishWithResult, cancelAndFinish or a
     * confirmed cancel dialog.
     */
    override fun finish() {
        hideKeyboard(this)
        presenter.clickedBack()
    }

    override fun onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.destroy()
        super.onDestroy()
    }

    override fun showCancelConfirmDialog() {
        // The dialog is shown with the tag that onResult checks, so a confirmation arrives there
        // as positive = true.
        MessageDialogFragment.Factory.createOkCancel().apply {
            setMessageId(R.string.common_event_dialog_message_confirm_cancel_text)
        }.show(supportFragmentManager, "tag.dialog.cancel.confirm")
    }

    override fun cancelAndFinish() {
        // RESULT_CANCELED is set explicitly before closing through super.finish, skipping the
        // presenter-routed override.
        setResult(RESULT_CANCELED)
        super.finish()
    }

    /**
     * The message may be null; it is passed on to Toasts.show unchanged.
     */
    override fun showToastAndFocusCompanyName(errorMessage: String?) {
        Toasts.show(this, errorMessage, Toast.LENGTH_SHORT)
        binding.telvaViaInput.companyName.requestFocus()
    }

    override fun showNotUpdatableDialog() {
        MessageDialogFragment.Factory.createOk().apply {
            setMessageId(R.string.telvavia_edit_not_updatable_message_text)
        }.showIn(supportFragmentManager)
    }

    override fun showDatePicker(exchangeDate: Date?) {
        // The picker starts at the given date, which may be null. The chosen date goes back to the
        // presenter rather than straight into the field.
        DatePickers.show(this, { pickedDate -> presenter.onExchangeDateChange(pickedDate) }, exchangeDate)
    }

    override fun showPostalCodeError(messageId: String?) {
        // Despite the parameter name, the value is message text. Assigning it to the layout shows
        // it, and clear() removes it again by disabling the error.
        binding.telvaViaInput.address.postalCode.error = messageId
        binding.telvaViaInput.address.postalCode.requestFocus()
    }

    override fun showTelError(messageId: String?) {
        binding.telvaViaInput.tel.error = messageId
        binding.telvaViaInput.tel.requestFocus()
    }

    override fun showSecondTelError(messageId: String?) {
        binding.telvaViaInput.secondTel.error = messageId
        binding.telvaViaInput.secondTel.requestFocus()
    }

    override fun showMobileError(messageId: String?) {
        binding.telvaViaInput.mobile.error = messageId
        binding.telvaViaInput.mobile.requestFocus()
    }

    override fun showFaxError(messageId: String?) {
        binding.telvaViaInput.fax.error = messageId
        binding.telvaViaInput.fax.requestFocus()
    }

    override fun showEmailError(messageId: String?) {
        binding.telvaViaInput.email.error = messageId
        binding.telvaViaInput.email.requestFocus()
    }

    override fun showUrlError(messageId: String?) {
        binding.telvaViaInput.url.error = messageId
        binding.telvaViaInput.url.requestFocus()
    }

    /**
     * Only a positive answer to the cancel confirmation closes the screen. There is no setResult
     * here, so the caller gets whatever result was set last, by default RESULT_CANCELED. All other
     * tags and negative answers are ignored.
     */
    override fun onResult(tag: String?, positive: Boolean, bundle: Bundle?) {
        if (tag == "tag.dialog.cancel.confirm" && positive) {
            super.finish()
        }
    }

    /**
     * The analytics event is sent before registration starts, so it is recorded even if the create
     * later fails. The job runs on the action creator's coroutineScope rather than lifecycleScope,
     * and its outcome comes back through the store's events and states.
     */
    /** While loading, the progress bar replaces the form. */
    override fun setLoading(loading: Boolean) {
        // This is the same visibility pair that the state collector's DisplayScreen branch sets,
        // so the presenter and the store both control it.
        binding.progressBar.setVisible(loading)
        binding.scroll.setVisible(!loading)
    }

    override fun createTelvaVia(telvaVia: EditingTelvaVia) {
        val hasExchangeDate = telvaVia.exchangeDate() != null
        // This when is an expression with no else branch, so it must cover every ManualInputMode.
        // A new mode needs its own InputSettings mapping here.
        val inputSettings = when (launchMode) {
            ManualInputMode.STANDARD -> InputSettings.NONE
            ManualInputMode.BARCODE_READER -> InputSettings.V_CARD
        }
        tracker.dispatch(ProfileEvent(
            isSetExchangeDate = hasExchangeDate,
            inputSettings = inputSettings
        ))

        // The execute object is built on the calling thread with the action creator and card, then
        // invoked inside the launched coroutine.
        CreateTelvaViaExecute(createTelvaViaActionCreator, telvaVia).let { createTelvaViaExecute ->
            createTelvaViaActionCreator.coroutineScope.launch {
                createTelvaViaExecute()
            }
        }
    }

    /**
     * Builds the only intent shape that onCreate and launchMode can read: the title resource, the
     * card and the mode.
     */
    object Launcher {

        /**
         * A null telvaVia starts from an empty EditingTelvaVia. Either way the exchange date is
         * reset to now and every publicity flag is set to true before the card goes into the
         * intent.
         */
        fun createIntent(context: Context,
            telvaVia: EditingTelvaVia?,
            launchMode: ManualInputMode,
        ): Intent {

            val telvaVia = telvaVia?.copy() ?: EditingTelvaVia()
            telvaVia.setExchangeDate(Date())
            telvaVia.acl.share?.setAllPublicity(true)

            // KEY_TITLE carries launchMode.titleRes. onCreate reads it with -1 as the default and
            // applies it to the toolbar. KEY_LAUNCH_MODE is required by the lazy launchMode cast.
            return Intent(context, ManualInputActivity::class.java)
                .putExtra(KEY_TITLE, launchMode.titleRes)
                .putExtra(KEY_EXTRA_BIZ_CARD, telvaVia)
                .putExtra(KEY_LAUNCH_MODE, launchMode)
        }
    }


}
