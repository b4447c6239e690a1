/*
 * Shows a list of captured cards for editing before they are sent: one header row, then one row
 * per card. Clicks in the toolbar, the send button and each row go to the presenter. onCreate
 * collects the send store's state flow to drive a progress dialog and its event flow to show
 * messages and pick the next step. Tagged dialogs report back through the listener callbacks, and
 * child screens report back through onActivityResult; both feed the presenter and the card view
 * models. The lateinit fields, captureViewModel in particular, must be assigned before onCreate
 * runs, because onCreate reads them right away.
 */
package com.welrerio.feature.cyletix

import app.analytics.event.TelvaViaTapEvent
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import base.BaseActivity
import app.capture.setting.BindingViewHolder
import app.capture.setting.CaptureViewModel
import app.capture.setting.CapturedTelvaViaSettingPresenter
import bizcardsetting.CapturedTelvaViaSettingView
import app.capture.setting.OnCapturedTelvaViaDeletedCoroutine
import app.capture.setting.OnFinishCoroutine
import app.ocr.CapturedTelvaViaViewModel
import app.ocr.DeterminateProgressDialogFragment
import app.ocr.ProgressInfo
import com.welrerio.R
import com.welrerio.domain.constant.EmailType
import com.welrerio.domain.constant.InputSource
import com.welrerio.domain.constant.LocalizableLanguage
import com.welrerio.domain.entity.CapturedTelvaViaId
import com.welrerio.domain.entity.PaymentAccount
import com.welrerio.domain.entity.Tag
import com.welrerio.feature.cyletix.databinding.ActivityCapturedTelvaViaSettingBinding
import app.telvavia.binding.TelvaViaSettingItemBinding as ItemCapturedTelvaViaSettingHeaderBinding
import app.telvavia.binding.CapturedTelvaViaBinding as ItemCapturedTelvaviaSettingTelvaviaBinding
import app.ui.callbacks2.ConfirmDialog
import app.ui.common.MessageDialogFragment
import app.dispatch3.IntentExtras
import featureflag.FeatureFlagRepository
import cyletix.flux.SendCapturedTelvaViaActionCreator
import cyletix.flux.SendCapturedTelvaViaStore
import app.telvavia.model.OnboardingStep
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import language.CultureSet
import animation.LazyFactory
import navigation.Navigator as ScreenNavigator
import onboarding.LeanUserRegisterBizCardTutorialMessage
import app.onboarding.TutorialManager
import onboarding.RegisterBizCardTutorialImage
import onboarding.RegisterBizCardTutorialMessage
import onboarding.ScanForTreesDialogFragment
import app.onboarding.TutorialDialogFragment
import router.InputLanguageModuleRouter
import router.ModuleRouter
import seltetia.subscribeWithSchedulers
import app.sending.SendingState as SendingEvent
import app.sending.SendingProgress as SendingState
import scope.CoroutineScopeHolder
import kotlinx.coroutines.SupervisorJob
import app.ui.common.ProgressDialogController
import util.putBoolean
import app.toolbar.setNavigationClickAction

/**
 * Implements the dialog listener interfaces so that each dialog shown here under a string tag
 * routes its buttons back to this class. As a CoroutineScope, its context comes from
 * coroutineScopeHolder, so every bare launch in this class runs in the scope that onDestroy
 * closes.
 */
class CapturedTelvaViaSettingActivity : BaseActivity(),
    CapturedTelvaViaSettingView,
    MessageDialogFragment.ResultListener,
    TutorialDialogFragment.TutorialListener,
    ConfirmDialog.ConfirmDialogListener,
    ProgressInfo.ProgressSource,
    CoroutineScope {

    /**
     * Assigned in onCreate once every required view is found; the store collectors and the click
     * setup read it after that.
     */
    lateinit var binding: ActivityCapturedTelvaViaSettingBinding

    /**
     * Supplies the card list for the adapter and for findCapturedTelvaVia, so it has to be set
     * before onCreate.
     */
    lateinit var captureViewModel: CaptureViewModel

    lateinit var presenter: CapturedTelvaViaSettingPresenter

    /**
     * Read through presenter.activity in onSendingComplete to decide which tutorial or dialog
     * comes next.
     */
    lateinit var tutorialManager: TutorialManager

    lateinit var screenNavigator: ScreenNavigator

    lateinit var inputLanguageModuleRouter: InputLanguageModuleRouter

    lateinit var moduleRouter: ModuleRouter

    lateinit var featureFlagRepository: FeatureFlagRepository

    lateinit var imageUploader: SendCapturedTelvaViaActionCreator

    /**
     * Its stateFlow drives the progress dialog and its eventFlow drives messages and navigation;
     * onCreate collects both.
     */
    lateinit var capturedTelvaViaSettingStore: SendCapturedTelvaViaStore

    /**
     * Remembers whether the progress dialog is up, so repeated Sending states don't stack several
     * dialogs.
     */
    private var registeringProgressShown = false

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings, and
     * Dispatchers.Main runs the launched blocks on the UI thread.
     */
    private val coroutineScopeHolder = CoroutineScopeHolder(SupervisorJob() + Dispatchers.Main)

    val progressDialogController: ProgressDialogController by lazy { ProgressDialogController(this, this) }

    /**
     * Read from the launching intent on first use; the non-null cast throws if the extra
     * "key.input.source" is missing.
     */
    val inputSource: Lazy<InputSource> = LazyFactory.createUnsafeLazy {
        intent.getSerializableExtra("key.input.source") as InputSource
    }

    /**
     * Carries upload progress to whatever observes progressState; the Sending branch in onCreate
     * feeds it.
     */
    private val errorRelay: relay.EventRelay<ProgressInfo> = relay.EventRelay()

    private val sendingRouter: Lazy<ModuleRouter> = LazyFactory.createUnsafeLazy { moduleRouter }

    // CoroutineScope interface
    override val coroutineContext: CoroutineContext get() = coroutineScopeHolder.coroutineContext

    /**
     * A positive answer on the registration tutorial records a tap event with 0, then moves on to
     * the next screen. Other tags are ignored.
     */
    override fun onPositiveClicked(tag: String?) {
        if (tag == "REGISTER_BIZ_CARD") {
            presenter.actionDispatcher.track(TelvaViaTapEvent(0))
            presenter.startNextScreen()
        }
    }

    /**
     * Does nothing when the requested state matches the current one. For example, Preparing
     * followed by three Sending states shows the dialog once. When hiding, the as? cast gives null
     * if no dialog with TAG_PROGRESS is attached, and nothing is dismissed.
     */
    private fun setRegisteringProgress(isShown: Boolean) {
        if (registeringProgressShown != isShown) {
            if (isShown) {
                val args = Bundle().apply {
                    putInt(KEY_MESSAGE_RES_ID, R.string.captured_telvavia_setting_sending_progress_text)
                }
                val dialog = DeterminateProgressDialogFragment().apply {
                    arguments = args
                }
                // Shown under TAG_PROGRESS so the hide branch can find this same fragment again.
                dialog.show(supportFragmentManager, TAG_PROGRESS)
            } else {
                val dialog = supportFragmentManager.findFragmentByTag(TAG_PROGRESS) as? DeterminateProgressDialogFragment
                dialog?.dismiss()
            }
            registeringProgressShown = isShown
        }
    }

    /**
     * Does not close the screen itself; it hands the request to OnFinishCoroutine with the
     * presenter. The screen closes only through finishWithoutResult or finishWithResult, which
     * call super.finish().
     */
    override fun finish() {
        presenter.activity.lifecycleScope.launch(
            context = Dispatchers.Main,
            block = OnFinishCoroutine(presenter)
        )
    }

    /**
     * Matches by comparing each card's id with id.toLong(). first throws NoSuchElementException if
     * no card in the list for the current input source has that id.
     */
    private fun findCapturedTelvaVia(
        viewModel: CaptureViewModel,
        id: CapturedTelvaViaId
    ): CapturedTelvaViaViewModel =
        viewModel.getCards(inputSource.value).first { it.capturedTelvaViaId == id.toLong() }

    /**
     * A null id throws. When registering is true, the preference
     * "KEY_NEVER_ASK_MULTIPLE_LANGUAGES_SELECT_CONFIRM" is stored as true before the language
     * screen opens with the card's current language set.
     */
    override fun onSelected(registering: Boolean, id: CapturedTelvaViaId?) {
        if (id == null) throw IllegalArgumentException("Language was selected but id is null")
        val settingPresenter = presenter
        val telvaVia = findCapturedTelvaVia(captureViewModel, id)
        if (registering) {
            settingPresenter.capturedTelvaViaSettingLocalDataSource.preferences.putBoolean(
                "KEY_NEVER_ASK_MULTIPLE_LANGUAGES_SELECT_CONFIRM",
                true
            )
        }
        settingPresenter.activity.startLanguageSetting(id, telvaVia.getLanguageSet(), true)
    }

    override val progressState: relay.EventRelay<ProgressInfo> get() = errorRelay

    /**
     * The card id goes into the intent under KEY_CAPTURED_TELVAVIA_ID so the
     * REQUEST_CODE_LANGUAGE_SETTING branch of onActivityResult can find the same card again.
     */
    override fun startLanguageSetting(
        id: CapturedTelvaViaId,
        currentLanguageCode: CultureSet,
        isNewMultipleLanguageTelvaVia: Boolean
    ) {
        val onboardingStep = OnboardingStep.InitialSelect(
            currentLanguageCode,
            isNewMultipleLanguageTelvaVia
        )
        val intent = inputLanguageModuleRouter.inputLanguageIntent(onboardingStep)
        intent.putExtra(KEY_CAPTURED_TELVAVIA_ID, id)
        startActivityForResult(intent, REQUEST_CODE_LANGUAGE_SETTING)
    }

    /**
     * A negative answer on the registration tutorial records the same tap event as the positive
     * one. Lean users then get an e-mail and wait for the sent dialog, while other users move on
     * at once. A negative answer on the scan dialog also moves on.
     */
    override fun onNegativeClicked(tag: String?) {
        if (tag == "REGISTER_BIZ_CARD") {
            val settingPresenter = presenter
            settingPresenter.actionDispatcher.track(TelvaViaTapEvent(0))
            if (settingPresenter.meLocalDataSource.getMeNonNull().isLeanUser) {
                // Lean users get the viewer login URL by e-mail before moving on
                val emailUseCase = settingPresenter.helpUseCase
                val language = LocalizableLanguage.fromSetting(emailUseCase.config)
                // The presenter hooks run when the request starts and after it ends either way. On
                // completion, showEmailSentDialog opens a dialog whose result, under
                // "tag.email.sent", calls startNextScreen in onResult.
                val disposable = emailUseCase.helpApi.sendHelpEmail(language, EmailType.VIEWER_LOGIN_URL)
                    .doOnSubscribe { settingPresenter.onEmailSendingStarted() }
                    .doFinally { settingPresenter.onEmailSendingFinished() }
                    .subscribeWithSchedulers(
                        settingPresenter.subscribeScheduler,
                        settingPresenter.observeScheduler,
                        onComplete = settingPresenter.activity::showEmailSentDialog
                    )
                // Kept in the presenter's composite so onDestroy disposes the request if the
                // screen goes away first.
                settingPresenter.compositeDisposable.add(disposable)
            } else {
                settingPresenter.startNextScreen()
            }
        } else if (tag == "SCAN_FOR_TREES") {
            presenter.startNextScreen()
        }
    }

    /**
     * Routes dialog results by tag. The two delete confirmations act only on the positive button,
     * while the e-mail sent dialog moves on whichever button closes it. Unknown tags are ignored.
     */
    override fun onResult(tag: String?, positive: Boolean, result: Bundle?) {
        if (tag == "tag.delete.confirm") {
            if (positive) {
                launch {
                    // The delete confirmation must return the card id under
                    // KEY_DELETE_CAPTURED_TELVAVIA_ID. A null result bundle throws here.
                    presenter.onDeleteConfirmOkButtonClick(result!!.getLong(KEY_DELETE_CAPTURED_TELVAVIA_ID))
                }
            }
            return
        }
        if (tag == "tag.all.delete.confirm") {
            if (positive) {
                launch {
                    // Runs in this activity's scope, so the suspend call stops being driven once
                    // onDestroy closes the holder.
                    presenter.onAllDeleteConfirmOkButtonClick()
                }
            }
            return
        }
        if (tag == "tag.email.sent") {
            presenter.startNextScreen()
            return
        }
    }

    override fun showEmailSentDialog() {
        MessageDialogFragment.createOk().show(supportFragmentManager, "tag.email.sent")
    }

    /**
     * Inflates the layout by hand and checks each required view. A missing one throws a
     * NullPointerException that names its resource.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_captured_biz_card_setting, null, false)
        // Reports the missing view by its resource name, for example "com.welrerio:id/toolbar".
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        // The footer is only checked for presence; the binding does not keep it.
        ViewBindings.findChildViewById<CardView>(root, R.id.footer) ?: missingView(R.id.footer)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.recyclerView)
            ?: missingView(R.id.recyclerView)
        val sendButton = ViewBindings.findChildViewById<Button>(root, R.id.sendButton)
            ?: missingView(R.id.sendButton)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(root, R.id.toolbar)
            ?: missingView(R.id.toolbar)
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        val layout = root as ConstraintLayout
        binding = ActivityCapturedTelvaViaSettingBinding(layout, recyclerView, sendButton, toolbar)
        setContentView(layout)

        // Back navigation asks the presenter, which can decide how to leave. The menu handler
        // returns true only for deleteAll, so it consumes only that item.
        with(binding.toolbar) {
            setNavigationClickAction(
                iconResId = R.drawable.ic_arrow_back,
                onClick = { presenter.onFinish() }
            )
            inflateMenu(R.menu.menu_captured_telvavia_setting)
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.deleteAll -> {
                        presenter.onAllDeleteClick()
                        true
                    }
                    else -> false
                }
            }
        }
        binding.sendButton.setOnClickListener {
            presenter.onSendButtonClick()
        }

        // The adapter gets the same observable list the view model holds, so edits to that list
        // reach the rows through the observer the adapter registers.
        val adapter = TelvaViaAdapter(captureViewModel, captureViewModel.getCards(inputSource.value), this)
        binding.recyclerView.adapter = adapter

        // launchWhenStarted pauses collection while the activity is below STARTED, so the button
        // and dialog are not changed while the screen is stopped. Sending stays disabled from
        // Preparing until Done.
        lifecycleScope.launchWhenStarted {
            capturedTelvaViaSettingStore.stateFlow.collect {
                when (it) {
                    SendingState.SendingPreparing -> {
                        binding.sendButton.isEnabled = false
                        setRegisteringProgress(true)
                    }
                    is SendingState.Sending -> {
                        binding.sendButton.isEnabled = false
                        setRegisteringProgress(true)
                        // Feeds the progress dialog through progressState. For example,
                        // sent 3 and all 10 give ProgressInfo(3, 10).
                        errorRelay.accept(ProgressInfo(it.sent, it.all))
                    }
                    SendingState.SendingDone -> {
                        binding.sendButton.isEnabled = true
                        setRegisteringProgress(false)
                    }
                }
            }
        }

        // Maps each one-off send event to a toast, an OK dialog or the completion flow, and also
        // pauses while the activity is not started.
        lifecycleScope.launchWhenStarted {
            capturedTelvaViaSettingStore.eventFlow.collect {
                when (it) {
                    SendingEvent.SendingFailed -> {
                        Toast.makeText(
                            this@CapturedTelvaViaSettingActivity,
                            R.string.captured_telvavia_setting_out_of_memory_error_text,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    SendingEvent.SendingCancelled -> {
                        MessageDialogFragment.createOk().apply {
                            setMessageId(R.string.common_registration_limit_over_error_text)
                        }.showIn(supportFragmentManager)
                    }
                    SendingEvent.SendingStarted -> showErrorDialog(R.string.captured_telvavia_setting_alert_tag_not_usable_error_text)
                    SendingEvent.SendingIdle -> showErrorDialog(R.string.error_network_title_text)
                    SendingEvent.SendingDismissed -> showErrorDialog(R.string.error_unknown_title_text)
                    is SendingEvent.OnSendingComplete -> onSendingComplete(it)
                }
            }
        }
    }

    /**
     * Replaces the presenter's card list with the cards the event reports as sent, then picks the
     * next step. If the registration tutorial hasn't been shown, it shows it, and its buttons
     * return with tag "REGISTER_BIZ_CARD". If it has been shown, subscribed or LK users who
     * haven't seen the scan dialog get that dialog. Everyone else goes straight to the next
     * screen.
     */
    private fun onSendingComplete(event: SendingEvent.OnSendingComplete) {
        val settingPresenter = presenter
        val uploadedBizCards = settingPresenter.cards
        uploadedBizCards.clear()
        uploadedBizCards.addAll(event.sentBizCards)
        val view = settingPresenter.activity
        if (view.tutorialManager.hasShown(TutorialManager.Step.REGISTER_BIZ_CARD)) {
            // The subscription flag comes from preferences and defaults to false when it was never
            // stored.
            val isSubscribed = PaymentAccount(
                settingPresenter.paymentAccountLocalDataSource.preferences.getBoolean("key.payment.account.is.subscribed", false)
            ).isSubscribed
            if (isSubscribed || settingPresenter.meLocalDataSource.getMeNonNull().isLkUser) {
                if (!view.tutorialManager.hasShown(TutorialManager.Step.SCAN_FOR_TREES)) {
                    ScanForTreesDialogFragment().show(view.supportFragmentManager, "SCAN_FOR_TREES")
                } else {
                    settingPresenter.startNextScreen()
                }
            } else {
                settingPresenter.startNextScreen()
            }
        } else {
            // Lean users get their own tutorial text; the image wrapper and the dialog tag are the
            // same for both cases.
            val tutorialMessage = if (settingPresenter.meLocalDataSource.getMeNonNull().isLeanUser) {
                LeanUserRegisterBizCardTutorialMessage()
            } else {
                RegisterBizCardTutorialMessage()
            }
            val tutorialDialog = TutorialDialogFragment.TutorialDialogFactory.create(
                RegisterBizCardTutorialImage(tutorialMessage)
            )
            tutorialDialog.show(view.supportFragmentManager, "REGISTER_BIZ_CARD")
        }
    }

    /**
     * Resolves the string first and passes it as text, unlike the SendingCancelled branch, which
     * passes the resource id.
     */
    private fun showErrorDialog(messageResId: Int) {
        val message = getString(messageResId)
        MessageDialogFragment.createOk().apply {
            setMessage(message)
        }.showIn(supportFragmentManager)
    }

    /**
     * Each branch checks its own result code, so the two codes that both equal 1 don't collide. A
     * value of 1 is Activity.RESULT_FIRST_USER, distinct from RESULT_OK (-1) and RESULT_CANCELED
     * (0).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The tag selection is stored only when the screen returned OK with data and the list
            // extra is present; otherwise the previous pendingResult stays.
            REQUEST_CODE_TAG -> if (resultCode == RESULT_OK && data != null) {
                val tagSelections = IntentExtras.getArrayList<Tag>(data, "KEY_TAG_SELECTION")
                if (tagSelections != null) {
                    presenter.captureViewModel.pendingResult = tagSelections
                }
            }
            REQUEST_CODE_MEMO -> if (resultCode == RESULT_OK && data != null) {
                val memo = data.getStringExtra("key.memo")
                // An empty memo string is still stored; only a missing extra is skipped.
                if (memo != null) {
                    presenter.captureViewModel.lastMessage = memo
                }
            }
            REQUEST_CODE_TELVAVIA_DETAIL -> if (resultCode == RESULT_TELVAVIA_DETAIL_DELETED) {
                presenter.activity.lifecycleScope.launch(
                    context = Dispatchers.Main,
                    block = OnCapturedTelvaViaDeletedCoroutine(presenter)
                )
            }
            // Both extras must cast to their types or the result is ignored. The card is looked up
            // again by id, so findCapturedTelvaVia throws if that card has left the list in the
            // meantime.
            REQUEST_CODE_LANGUAGE_SETTING -> if (resultCode == RESULT_LANGUAGE_SETTING_UPDATED && data != null) {
                val cultureSet = data.getParcelableExtra<Parcelable>(RESULT_LANGUAGE_SET) as? CultureSet

                val id = data.getSerializableExtra(KEY_CAPTURED_TELVAVIA_ID) as? CapturedTelvaViaId
                if (cultureSet != null && id != null) {
                    val telvaVia = findCapturedTelvaVia(captureViewModel, id)
                    // setLanguages finishes before storeLanguagesAsync starts, since both run in
                    // order in one coroutine.
                    launch {
                        telvaVia.setLanguages(cultureSet)
                        telvaVia.storeLanguagesAsync(cultureSet)
                    }
                }
            }
        }
    }

    /**
     * Disposes Rx work such as the e-mail request and closes the coroutine holder before the base
     * class tears down.
     */
    override fun onDestroy() {
        presenter.compositeDisposable.dispose()
        coroutineScopeHolder.close()
        super.onDestroy()
    }

    /**
     * Runs the callback stored under "key.on.pause" in the presenter's composite, if there is one,
     * then removes it so the next pause doesn't run it again.
     */
    override fun onPause() {
        val scopeWrapper = presenter.compositeDisposable
        @Suppress("UNCHECKED_CAST")
        val scopeFromWrapper = scopeWrapper.data as LinkedHashMap<String, () -> Unit>
        val removedValue = scopeFromWrapper.get("key.on.pause")
        removedValue?.invoke()
        scopeFromWrapper.remove("key.on.pause")

        super.onPause()
    }

    /**
     * Runs the flag update in this activity's scope, so it follows the same lifetime as the other
     * launched work.
     */
    fun onShareSwitchChanged(viewModel: CapturedTelvaViaViewModel, newValue: Boolean) {
        launch {
            viewModel.updateSharedFlag(newValue)
        }
    }

    override fun finishWithoutResult() {
        super.finish()
    }

    /**
     * The caller receives result code 2 (RESULT_SEND_TELVAVIA); finishWithoutResult leaves the
     * result unset.
     */
    override fun finishWithResult() {
        setResult(RESULT_SEND_TELVAVIA)
        super.finish()
    }

    /** Hands this screen to the click listeners that its card rows bind. */
    class Host(@JvmField val activity: CapturedTelvaViaSettingActivity)

    /**
     * Binds the header at position 0 and one card row per list item after it. Every row click is
     * forwarded to activity.presenter.
     */
    internal class TelvaViaAdapter(
        private val viewModel: CaptureViewModel,
        private val telvaViaItems: ObservableArrayList<CapturedTelvaViaViewModel>,
        val activity: CapturedTelvaViaSettingActivity
    ) : RecyclerView.Adapter<BindingViewHolder>() {

        init {
            // Registers the observer on construction so changes to the shared list reach this
            // adapter.
            telvaViaItems.addOnListChangedCallback(CapturedGaldaRiaObserver(this))
        }

        // The first row is the header, followed by one row per captured card
        override fun getItemCount(): Int = telvaViaItems.size + 1

        /**
         * Only position 0 is the header. The two constants just need to differ from each other for
         * onCreateViewHolder to tell the layouts apart.
         */
        override fun getItemViewType(position: Int): Int =
            if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_TELVAVIA

        override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
            val viewType = getItemViewType(position)
            val binding = holder.binding
            when (viewType) {
                VIEW_TYPE_HEADER -> {
                    // The header shows the card count, the activity and the view model.
                    // executePendingBindings applies these values right away, before the click
                    // listeners are attached.
                    val headerBinding = binding as ItemCapturedTelvaViaSettingHeaderBinding
                    headerBinding.count = telvaViaItems.size
                    headerBinding.setActivity(activity)
                    headerBinding.viewModel = viewModel
                    headerBinding.executePendingBindings()
                    val settingHeader = headerBinding.includedBinding
                    settingHeader.tagContainer.setOnClickListener { activity.presenter.onAllTagClick() }
                    settingHeader.memoContainer.setOnClickListener { activity.presenter.onAllMemoClick() }
                    settingHeader.shareAllButton.setOnClickListener { activity.presenter.onAllShareClick() }
                    settingHeader.applyAllButton.setOnClickListener {
                        activity.presenter.onApplyAllClick(settingHeader.root)
                    }
                }
                VIEW_TYPE_TELVAVIA -> {
                    val itemBinding = binding as ItemCapturedTelvaviaSettingTelvaviaBinding
                    // Position 0 is the header, so card rows are shifted by one. For example,
                    // position 3 binds telvaViaItems[2].
                    val item = telvaViaItems[position - 1]
                    itemBinding.setItem(item)
                    val shareRadioGroup = itemBinding.radioGroup
                    // Both branches set the radio group on every bind, because recycled rows would
                    // otherwise keep the choice of the card bound there before.
                    if (item.shared) {
                        shareRadioGroup.check(R.id.publicShare)
                    } else {
                        shareRadioGroup.check(R.id.privateShare)
                    }
                    val imagesLayout = itemBinding.imagesLayout
                    // Each listener captures this row's item, so a recycled row replaces the
                    // listeners on every bind and clicks never reach a card the row showed
                    // earlier.
                    imagesLayout.frontImageClickListener = View.OnClickListener { activity.presenter.onFrontImageClick(item) }
                    imagesLayout.backImageClickListener = View.OnClickListener { activity.presenter.onBackImageClick(item) }
                    itemBinding.deleteButton.setOnClickListener { activity.presenter.onDeleteClick(item) }
                    val languageSetting = itemBinding.languageBinding
                    languageSetting.firstLanguageLayout.setOnClickListener {
                        activity.presenter.onLanguageSettingButtonClick(item)
                    }
                    languageSetting.secondLanguageLayout.setOnClickListener {
                        activity.presenter.onAddLanguageClick(item)
                    }
                    itemBinding.tagSetting.setOnClickListener { activity.presenter.onTagClick(item) }
                    itemBinding.memoButton.setOnClickListener { activity.presenter.onMemoClick(item) }
                    itemBinding.retakeButton.setOnClickListener { activity.presenter.onRetakeClick(item) }
                    itemBinding.detailButton.setOnClickListener { activity.presenter.onDetailClick(item) }
                    itemBinding.executePendingBindings()
                }
            }
        }

        /**
         * The layout is picked from the view type given by getItemViewType; any other type throws.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
            when (viewType) {
                VIEW_TYPE_HEADER -> BindingViewHolder(parent, R.layout.item_captured_biz_card_setting_header)
                VIEW_TYPE_TELVAVIA -> BindingViewHolder(parent, R.layout.item_captured_telvavia_setting_telvavia)
                else -> throw IllegalArgumentException("Invalid view type: $viewType")
            }
    }

    /**
     * Request codes 1 to 4 only need to be distinct from each other. The result codes are compared
     * only inside their own request branch, which is why two of them can share the value 1.
     */
    companion object {
        private const val REQUEST_CODE_TAG = 1
        private const val REQUEST_CODE_MEMO = 2
        private const val REQUEST_CODE_TELVAVIA_DETAIL = 3
        private const val REQUEST_CODE_LANGUAGE_SETTING = 4
        private const val RESULT_TELVAVIA_DETAIL_DELETED = 1
        private const val RESULT_LANGUAGE_SETTING_UPDATED = 1
        private const val RESULT_SEND_TELVAVIA = 2
        private const val KEY_CAPTURED_TELVAVIA_ID = "key.captured.telvavia.id"
        private const val KEY_DELETE_CAPTURED_TELVAVIA_ID = "key.delete.captured.telvavia.id"
        private const val KEY_MESSAGE_RES_ID = "key.message.res.id"
        private const val TAG_PROGRESS = "tag.registering.progress"
        private const val RESULT_LANGUAGE_SET = "RESULT_LANGUAGE_SET"
        private const val VIEW_TYPE_HEADER = 28
        private const val VIEW_TYPE_TELVAVIA = 31
    }
}
