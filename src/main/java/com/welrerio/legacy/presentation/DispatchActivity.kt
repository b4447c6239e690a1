/*
 * Routes the app from a launch or deep link to one destination screen and then finishes. The
 * presenter drives startup from onCreate and calls back into this activity through its public
 * open* and show* methods. The activity also reacts to three stores: the person-key store, the
 * DradeNor URL fetch store and the permalink store. The DradeNor store's state flow controls the
 * loading dialog, and its event flow picks the outcome. Most destinations are started as a task
 * stack with MainActivity at the bottom, clearing the task, so Back from the target lands on the
 * main screen. Error dialogs are shown with string tags that onResult maps to retry, main or
 * sign-out. dialogShowState is passed between onResume and onSaveInstanceState so that a dialog is
 * not shown once the state has been saved.
 */
package com.welrerio.legacy.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.BaseActivity
import callhistory.CallHistoryNavigator
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.R
import com.welrerio.domain.entity.ApiDate
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.ContactId
import com.welrerio.domain.entity.OutgoingHistoryId
import com.welrerio.domain.entity.Reply
import com.welrerio.domain.entity.ThreadId
import com.welrerio.domain.entity.UserId
import com.welrerio.feature.companydetail.CompanyDetailIntentFactory
import com.welrerio.feature.main.MainActivity
import app.navigation2.LinkUrl
import com.welrerio.feature.newsdetail.NewsDispatcherActivity
import com.welrerio.legacy.presentation.message.MessageListActivity
import com.welrerio.legacy.presentation.signin.SignInActivity
import com.welrerio.router.VirtualCardModuleRouter
import app.contact.ContactEditCallerScreenName
import contactdetail.IntentFactory
import app.ui.common.MessageDialogFragment
import app.ui.common.ProgressDialogController
import app.nortatec.DradeNorVirtualCardDigitizingDialog
import app.dispatch6.DispatchPresenter
import app.analytics.event.ActionDispatcher
import app.analytics.event.AppActionEvent
import app.analytics.event.TelvaViaPromotionEvent
import event.ErrorReason
import app.analytics.event.NavigationSource
import app.analytics.event.NavigationTapEvents
import app.analytics.event.PropertiedActionEvent
import app.setting.FileFromOtherAppsCached
import financial.analysis.nav.MiteTraIntentFactory
import app.camera.ZenroZaDelegate
import kotlinx.coroutines.launch
import app.intent2.IntentFactoryImpl
import messaging.MessageThreadIntents
import app.telvavia.model.NewsItem
import app.navigation2.DradeNorParam
import app.news.launch.NewsDetailIntentFactory
import app.permalink.flux.DispatchPermalinkActionCreator
import app.permalink.state.PermalinkState
import app.navigation2.PermalinkDestination
import app.permalink.flux.PermalinkStore
import app.personkey.FetchPersonKeyByEmailActionCreator
import app.personkey.PersonKeyStore
import app.state4.FollowAction
import router.DispatchModuleRouter
import app.zalnotor.ImportSource
import app.zalnotor.ShortcutParameter
import signout.SignOutModuleRouter
import app.dradenor.DradeNorUrlFetchActionCreator
import app.dradenor.DradeNorUrlFetchStore
import virtualcard.state.VirtualCardState
import util.lazyUnsafe
import java.io.IOException
import java.util.Date
import java.util.Locale

/**
 * Acts as the result listener for MessageDialogFragment dialogs (through onResult) and for the
 * digitizing dialog (through onOkClicked). Both listeners end in one of the same navigation
 * methods.
 */
class DispatchActivity : BaseActivity(), MessageDialogFragment.ResultListener, DradeNorVirtualCardDigitizingDialog.DigitizingListener {

    companion object {
        const val ZERO_CODE = 0
    }

    /**
     * Created on first access, which happens the first time the DradeNor state collector emits.
     */
    private val loadingDialog by lazyUnsafe {
        ProgressDialogController(this, this)
    }

    /**
     * Every lateinit field must be assigned before onCreate runs, because onCreate reads the
     * presenter and the stores at once. Reading one before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: DispatchPresenter
    lateinit var dispatchPermalinkActionCreator: DispatchPermalinkActionCreator
    lateinit var permalinkStore: PermalinkStore
    lateinit var callHistoryModuleRouter: CallHistoryNavigator
    lateinit var companyDetailModuleRouter: CompanyDetailIntentFactory
    lateinit var contactDetailModuleRouter: IntentFactory
    lateinit var legacyModuleRouter: IntentFactoryImpl
    lateinit var dispatchModuleRouter: DispatchModuleRouter
    lateinit var virtualCardModuleRouter: VirtualCardModuleRouter
    lateinit var miteTraRouter: MiteTraIntentFactory
    lateinit var newsDetailModuleRouter: NewsDetailIntentFactory
    /**
     * Its state LiveData is observed in onCreate. Retry and Cancelled send the user to the main
     * screen, and every other value is ignored.
     */
    internal lateinit var fetchPersonKeyByEmailStateStore: PersonKeyStore
    /**
     * Despite its name, this holds the action creator. It is handed out through the
     * fetchPersonKeyByEmailActionCreator getter.
     */
    lateinit var contactStore: FetchPersonKeyByEmailActionCreator
    lateinit var zenroZaRouter: ZenroZaDelegate
    lateinit var messageRouter: MessageThreadIntents
    lateinit var fileFromUriFactory: FileFromOtherAppsCached.Factory
    /**
     * Its stateFlow and eventFlow are collected separately in onCreate, one for the loading dialog
     * and one for navigation.
     */
    internal lateinit var dradeNorUrlFetchStore: DradeNorUrlFetchStore
    /**
     * Exposed as dradeNorUrlFetchActionCreator, so callers outside this class can start a fetch
     * whose results arrive through dradeNorUrlFetchStore.
     */
    internal lateinit var dradeNorRouter: DradeNorUrlFetchActionCreator
    lateinit var signOutModuleRouter: SignOutModuleRouter
    lateinit var tracker: ActionDispatcher

    private var fontScale: Float? = null
    private var locale: Locale? = null

    /**
     * Reads the incoming context's configuration right after the base is attached. locale becomes
     * the first entry of the locale list, or null when the list is empty.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        newBase.resources.configuration.let {
            fontScale = it.fontScale
            locale = if (it.locales.isEmpty) null else it.locales[0]
        }
    }

    /**
     * Handles dialog results by the tag each dialog was shown with. Tags not listed here are
     * ignored, so the activity stays where it is.
     */
    override fun onResult(tag: String?, canceled: Boolean, extras: Bundle?) {
        when (tag) {
            "TAG_DIALOG_SMART_ENTRY_INVALID_URL_ERROR",
            "TAG_DIALOG_SMART_ENTRY_UNKNOWN_ERROR",
            "TAG_DIALOG_SMART_ENTRY_VIRTUAL_CARD_NAME_OR_EMAIL_ERROR" -> openMain()
            "TAG_DIALOG_SMART_ENTRY_NETWORK_ERROR" -> {
                // Answers the Reset event's OK/Cancel dialog. Cancel leaves for the main screen,
                // and any other result asks the presenter to retry.
                if (canceled) {
                    openMain()
                } else {
                    presenter.retry()
                }
            }
            "tag.company.db.permission.denied.error" -> openMain()
            "tag.network.error" -> {
                // Answers the dialog from showSplashErrorDialog. Here a cancel retries, and any
                // other result starts the sign-out screen with both flags set to true.
                if (canceled) {
                    presenter.retry()
                } else {
                    // startActivity is called with presenter.view as the receiver, so a
                    // startActivity member of that view takes precedence over the activity's own.
                    with(presenter.view) {
                        startActivity(signOutModuleRouter.createIntent(true, true))
                    }
                }
            }
        }
    }

    /**
     * Called from the digitizing dialog shown for a VirtualCardDigitizing event that came from
     * virtual card registration.
     */
    override fun onOkClicked() {
        openMain()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // lifecycleScope dispatches on the main thread immediately. presenter.onCreate therefore
        // starts here, before the observers below are registered, and gives way only at its first
        // suspension.
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            presenter.onCreate()
        }
        // The observer is tied to this activity's lifecycle, so values reach it only while the
        // activity is started.
        fetchPersonKeyByEmailStateStore.state.observe(this) {
            when (it) {
                // No person for the email (the contact was deleted) and an email that can't be
                // looked up leave for the main screen.
                FollowAction.Retry,
                FollowAction.Cancelled -> {
                    openMain()
                }
                else -> {
                }
            }
        }
        lifecycleScope.launch {
            // Collection stops when the activity stops and starts again on the next start. Dialogs
            // and navigation are therefore never triggered while the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                dradeNorUrlFetchStore.stateFlow.collect {
                    // Cancelled means loading here. It puts up the dispatch layout and the
                    // progress dialog, and every other state dismisses the dialog.
                    if (it is VirtualCardState.Cancelled) {
                        setupContentView()
                        loadingDialog.showIfStarted()
                    } else {
                        loadingDialog.dismissIfStarted()
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each event decides the outcome of a DradeNor URL fetch. Branches that navigate
                // finish this activity, and branches that show a dialog leave the next step to
                // onResult.
                dradeNorUrlFetchStore.eventFlow.collect {
                    when (it) {
                        VirtualCardState.Dismissed,
                        VirtualCardState.Cancelled -> {
                            // do nothing
                        }
                        VirtualCardState.Reset -> {
                            // ネットワークエラー
                            MessageDialogFragment.Factory.createOkCancel().apply {
                                setMessageId(R.string.smart_entry_common_network_error_dialog_message)
                                setNegativeButtonId(R.string.common_retry_text)
                                show(supportFragmentManager, "TAG_DIALOG_SMART_ENTRY_NETWORK_ERROR")
                            }
                        }
                        VirtualCardState.Pending -> {
                            // 不明なエラー
                            MessageDialogFragment.Factory.createOk().apply {
                                setMessageId(R.string.smart_entry_common_unknown_error_dialog_message)
                                show(supportFragmentManager, "TAG_DIALOG_SMART_ENTRY_UNKNOWN_ERROR")
                            }
                        }
                        VirtualCardState.Loading -> {
                            // リクエストのバリデーションエラー
                            tracker.track(AppActionEvent(ErrorReason.INVALID_URL))
                            MessageDialogFragment.Factory.createOk().apply {
                                setMessageId(R.string.smart_entry_common_invalid_url_error_dialog_message)
                                show(supportFragmentManager, "TAG_DIALOG_SMART_ENTRY_INVALID_URL_ERROR")
                            }
                        }
                        VirtualCardState.Closed -> {
                            // 名刺交換の名前・メールアドレスのエラー
                            tracker.track(AppActionEvent(ErrorReason.REQUIRED))
                            MessageDialogFragment.Factory.createOk().apply {
                                setMessageId(R.string.smart_entry_common_virtual_card_name_or_email_error_dialog_message)
                                show(supportFragmentManager, "TAG_DIALOG_SMART_ENTRY_VIRTUAL_CARD_NAME_OR_EMAIL_ERROR")
                            }
                        }
                        is VirtualCardState.VirtualCardDigitizing -> {
                            // When the event came from virtual card registration, the promotion is
                            // tracked and the digitizing dialog is shown at once with showNow.
                            // Otherwise the user goes straight to the registration page in the
                            // in-app browser.
                            if (it.fromRegisterVirtualCard) {
                                tracker.track(TelvaViaPromotionEvent(NavigationSource.APP_LINKS))
                                DradeNorVirtualCardDigitizingDialog().showNow(supportFragmentManager, "digitizing")
                            } else {
                                startDradeNorRegistration(it.param)
                            }
                        }
                        is VirtualCardState.VirtualCardUnregistered -> {
                            if (it.fromRegisterVirtualCard) {
                                // The stack is Main, with the task cleared, under the virtual card
                                // screen in its unregistered mode for this param. Back from that
                                // screen returns to Main.
                                TaskStackBuilder.create(this@DispatchActivity).apply {
                                    addNextIntent(
                                        MainActivity.createIntent(this@DispatchActivity)
                                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    )
                                    addNextIntent(
                                        virtualCardModuleRouter.createLaunchIntent(
                                            VirtualCardModuleRouter.LaunchMode.DradeNorVirtualCardUnregistered(it.param)
                                        )
                                    )
                                    @Suppress("DEPRECATION")
                                    startActivities()
                                    // TaskStackBuilder has no finish, so inside apply this call
                                    // finishes the activity.
                                    finish()
                                }
                            } else {
                                startDradeNorRegistration(it.param)
                            }
                        }
                        is VirtualCardState.Success -> {
                            // The URL opens over the main screen with useChrome set to false, the
                            // same path openInAppScreen uses.
                            tracker.track(PropertiedActionEvent(false, it.serviceId))
                            TaskStackBuilder.create(this@DispatchActivity).apply {
                                addNextIntent(
                                    MainActivity.createIntent(this@DispatchActivity)
                                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                )
                                addNextIntent(dispatchModuleRouter.createUrlIntent(it.url.toString(), false))
                                @Suppress("DEPRECATION")
                                startActivities()
                                finish()
                            }
                        }
                        is VirtualCardState.VirtualCardForbiddenByAdmin -> {
                            // Unlike Success, the URL here opens with useChrome set to true, the
                            // same path openExternalLink uses.
                            tracker.track(NavigationTapEvents(4))
                            TaskStackBuilder.create(this@DispatchActivity).apply {
                                addNextIntent(
                                    MainActivity.createIntent(this@DispatchActivity)
                                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                )
                                addNextIntent(dispatchModuleRouter.createUrlIntent(it.url.value, true))
                                @Suppress("DEPRECATION")
                                startActivities()
                                finish()
                            }
                        }
                        VirtualCardState.Initial -> {
                            // Initial arriving as an event ends dispatch on the main screen.
                            openMain()
                        }
                    }
                }
            }
        }
        // A resolved permalink or its error opens its screen through the launcher's permalink handler.
        permalinkStore.state.observe(this) {
            // Initial is ignored. PermalinkDispatched is turned into a Success whose destination
            // is built from its payload. Every other state is passed on unchanged, and a new
            // ActionHandler is created for each emission.
            when (it) {
                PermalinkState.Initial -> {
                }
                is PermalinkState.PermalinkDispatched ->
                    app.information.ActionHandler(11, this)(PermalinkState.Success(PermalinkDestination.of(it.payload)))
                else -> app.information.ActionHandler(11, this)(it)
            }
        }
    }

    override fun onDestroy() {
        // The presenter's subscriptions are cleared before the activity is torn down, so no
        // callback reaches a destroyed view.
        presenter.disposables.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // SkippedToShow, which this class only reads, means a splash error dialog was held back.
        // It is shown now that fragment transactions are allowed again.
        if (presenter.dialogShowState == DispatchPresenter.DialogShowState.SkippedToShow) {
            presenter.view.showSplashErrorDialog()
        }
        // From here on the presenter may show dialogs directly, until the next
        // onSaveInstanceState.
        presenter.dialogShowState = DispatchPresenter.DialogShowState.ReadyToShow
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Showing a DialogFragment after the state has been saved throws IllegalStateException.
        // Marking ShouldNotShow tells the presenter not to show one until onResume.
        presenter.dialogShowState = DispatchPresenter.DialogShowState.ShouldNotShow
    }

    internal fun setupContentView() {
        // The extra defaults to true. Only intents built by Launcher.createIntent carry false, so
        // those launches skip the layout, while any other intent (a deep link, for example) shows
        // it.
        val applicationLaunchedNotCold = intent.getBooleanExtra("ket.application.launched", true)
        if (applicationLaunchedNotCold) {
            setContentView(R.layout.activity_dispatch)
        }
    }

    /** Shown while the signed-in user is synced (the dispatch layout's progress). */
    fun showSyncProgress() {
        setupContentView()
    }

    // Members the permalink handler (app.information.ActionHandler) calls.
    fun tracker(): ActionDispatcher = tracker

    val fetchPersonKeyByEmailActionCreator: FetchPersonKeyByEmailActionCreator
        get() = contactStore

    internal val dradeNorUrlFetchActionCreator: DradeNorUrlFetchActionCreator
        get() = dradeNorRouter

    /**
     * Lets callers outside this class reach openMain.
     */
    fun launchMainScreen() = openMain()

    /** Opens an in-app page over the main screen, in the app's own browser. */
    fun openInAppScreen(screen: LinkUrl) = openUrlOverMain(screen.url, false)

    /** Opens a link over the main screen, in the browser. */
    fun openExternalLink(link: LinkUrl) = openUrlOverMain(link.url, true)

    /**
     * Shared by openInAppScreen and openExternalLink. For example, openExternalLink(link) builds
     * the stack [Main with the task cleared, URL intent with useChrome set to true] and then
     * finishes.
     */
    private fun openUrlOverMain(url: String, useChrome: Boolean) {
        TaskStackBuilder.create(this).apply {
            addNextIntent(
                MainActivity.createIntent(this@DispatchActivity)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            addNextIntent(dispatchModuleRouter.createUrlIntent(url, useChrome))
            @Suppress("DEPRECATION")
            startActivities()
        }
        // Called after the activities start, outside the apply block, with the same effect as the
        // finish calls inside the other builders.
        finish()
    }

    fun openMain() {
        // NEW_TASK with CLEAR_TASK removes every activity in the task, this one included. finish
        // is still called so that this activity goes away even if it sits in another task.
        val intent = Intent(this, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * Builds the registration URL from a string resource and opens it in the in-app browser over
     * the main screen.
     */
    private fun startDradeNorRegistration(param: DradeNorParam) {
        val builder = Uri.parse(resources.getString(R.string.smart_entry_common_smart_entry_registration_url)).buildUpon()
        // service_id is always added, and appendQueryParameter encodes the value.
        builder.appendQueryParameter("service_id", param.serviceId)
        val trackingId = param.trackingId
        // A blank tracking id is dropped. For example, serviceId "s1" with trackingId " " gives a
        // URL carrying only service_id=s1.
        if (!trackingId.isNullOrBlank()) {
            builder.appendQueryParameter("tracking_id", trackingId)
        }
        TaskStackBuilder.create(this).apply {
            addNextIntent(
                Intent(this@DispatchActivity, MainActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            addNextIntent(dispatchModuleRouter.createUrlIntent(builder.build().toString(), false))
            @Suppress("DEPRECATION")
            startActivities()
            finish()
        }
    }

    fun showSplashErrorDialog() {
        // The dialog is created with createOk, but it also gets a negative button. Its tag,
        // tag.network.error, routes the result to retry or sign-out in onResult.
        MessageDialogFragment.Factory.createOk().apply {
            setMessageId(R.string.splash_error_dialog_message_text)
            setPositiveButtonId(R.string.splash_error_dialog_retry_button_text)
            setNegativeButtonId(R.string.splash_error_dialog_sign_out_button_text)
            show(supportFragmentManager, "tag.network.error")
        }
    }

    fun openSignIn() {
        // Clears the task, so the sign-in screen becomes the only screen, and finishes this
        // activity.
        val intent = Intent(this, SignInActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    fun openMessageReply(threadId: ThreadId) {
        // Three levels, so Back goes from the reply screen to the message list and then to main.
        // The reply intent gets an empty string and an empty list.
        TaskStackBuilder.create(this).apply {
            addNextIntent(
                Intent(this@DispatchActivity, MainActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            addNextIntent(Intent(this@DispatchActivity, MessageListActivity::class.java))
            addNextIntent(messageRouter.createIntent(Reply(threadId.toString()), "", emptyList()))
            @Suppress("DEPRECATION")
            startActivities()
            finish()
        }
    }

    fun openTelvaViaDetail(telvaViaId: TelvaViaId) {
        // Main opens on the TELVAVIA_LIST tab, under the person detail for the id's string form.
        // The two other arguments are null.
        TaskStackBuilder.create(this).apply {
            addNextIntent(
                Intent(this@DispatchActivity, MainActivity::class.java)
                    .putExtra("KEY_INITIAL_TAB", MainActivity.Tab.TELVAVIA_LIST)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            addNextIntent(legacyModuleRouter.createPersonDetailIntent(telvaViaId.toString(), null, null))
            @Suppress("DEPRECATION")
            startActivities()
            finish()
        }
    }

    fun openUserProfile(id: UserId) {
        // The user detail intent gets only the id as a string, and all six other parameters are
        // null.
        TaskStackBuilder.create(this).apply {
            addNextIntent(
                Intent(this@DispatchActivity, MainActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            addNextIntent(legacyModuleRouter.createUserDetailIntentFromParams(id.toString(), null, null, null, null, null, null))
            @Suppress("DEPRECATION")
            startActivities()
            finish()
        }
    }

    fun openContactDetail(contactId: ContactId) {
        // Main opens on the CONTACT_LIST tab, under the contact detail opened with
        // PushNotification as its caller screen name.
        TaskStackBuilder.create(this).apply {
            addNextIntent(
                Intent(this@DispatchActivity, MainActivity::class.java)
                    .putExtra("KEY_INITIAL_TAB", MainActivity.Tab.CONTACT_LIST)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            addNextIntent(contactDetailModuleRouter.contactDetailIntent(contactId.value, ContactEditCallerScreenName.PushNotification))
            @Suppress("DEPRECATION")
            startActivities()
            finish()
        }
    }

    fun openDefaultScreen() {
        // Main, with the task cleared, sits under whatever
        // legacyModuleRouter.createUnreadableBizCardsIntent builds.
        TaskStackBuilder.create(this).apply {
            addNextIntent(
                Intent(this@DispatchActivity, MainActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            addNextIntent(legacyModuleRouter.createUnreadableBizCardsIntent())
            @Suppress("DEPRECATION")
            startActivities()
            finish()
        }
    }

    fun openCompanyDetail(companyId: CompanyId) {
        // The company detail intent gets the id and null for its second argument.
        TaskStackBuilder.create(this).apply {
            addNextIntent(
                Intent(this@DispatchActivity, MainActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            addNextIntent(companyDetailModuleRouter.companyDetailIntent(companyId, null))
            @Suppress("DEPRECATION")
            startActivities()
            finish()
        }
    }

    fun openNews(news: NewsItem) {
        // The news intent uses the router's context, not this activity, and puts the item under
        // NEWS_ARG_KEY for NewsDispatcherActivity.
        TaskStackBuilder.create(this).apply {
            addNextIntent(
                Intent(this@DispatchActivity, MainActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            addNextIntent(
                Intent(newsDetailModuleRouter.context, NewsDispatcherActivity::class.java)
                    .putExtra(NewsDetailIntentFactory.NEWS_ARG_KEY, news)
            )
            @Suppress("DEPRECATION")
            startActivities()
            finish()
        }
    }

    fun openVirtualCardList() {
        TaskStackBuilder.create(this).apply {
            addNextIntent(
                Intent(this@DispatchActivity, MainActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            // A null launch mode is passed, which differs from the explicit modes used by the
            // methods below.
            addNextIntent(virtualCardModuleRouter.createLaunchIntent(null))
            @Suppress("DEPRECATION")
            startActivities()
            finish()
        }
    }

    fun openVirtualCardHistory(outgoingHistoryId: OutgoingHistoryId) {
        // The virtual card screen starts in ExchangeHistoryDirectly mode for this history id, over
        // the main screen.
        TaskStackBuilder.create(this).apply {
            addNextIntent(
                Intent(this@DispatchActivity, MainActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            addNextIntent(
                virtualCardModuleRouter.createLaunchIntent(
                    VirtualCardModuleRouter.LaunchMode.ExchangeHistoryDirectly(outgoingHistoryId)
                )
            )
            @Suppress("DEPRECATION")
            startActivities()
            finish()
        }
    }

    fun openVirtualCardTelvaVia(telvaViaId: TelvaViaId) {
        // The virtual card screen starts in RegisterDirectly mode for this id.
        TaskStackBuilder.create(this).apply {
            addNextIntent(
                Intent(this@DispatchActivity, MainActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            addNextIntent(
                virtualCardModuleRouter.createLaunchIntent(
                    VirtualCardModuleRouter.LaunchMode.RegisterDirectly(telvaViaId)
                )
            )
            @Suppress("DEPRECATION")
            startActivities()
            finish()
        }
    }

    fun openZenroZa() {
        // Main, with the task cleared, sits under the ZenroZa router's intent.
        TaskStackBuilder.create(this).apply {
            addNextIntent(
                Intent(this@DispatchActivity, MainActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            addNextIntent(zenroZaRouter.createIntent())
            @Suppress("DEPRECATION")
            startActivities()
            finish()
        }
    }

    fun openMiteTra(localMonth: Date) {
        // The month is handed to the MiteTra router unchanged.
        TaskStackBuilder.create(this).apply {
            addNextIntent(
                Intent(this@DispatchActivity, MainActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            addNextIntent(miteTraRouter.createIntent(localMonth))
            @Suppress("DEPRECATION")
            startActivities()
            finish()
        }
    }

    fun openRegisteredDateList(registeredDate: ApiDate) {
        // Main opens on the CONTACT_LIST tab, under the company contact list for this registered
        // date.
        TaskStackBuilder.create(this).apply {
            addNextIntent(
                Intent(this@DispatchActivity, MainActivity::class.java)
                    .putExtra("KEY_INITIAL_TAB", MainActivity.Tab.CONTACT_LIST)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            addNextIntent(legacyModuleRouter.createZalvaVexCompanyContactIntent(registeredDate))
            @Suppress("DEPRECATION")
            startActivities()
            finish()
        }
    }

    fun openRegisteredDateTime(registeredDateTime: ApiDate) {
        // Like openRegisteredDateList, but it opens the contact list built for a full registered
        // date-time.
        TaskStackBuilder.create(this).apply {
            addNextIntent(
                Intent(this@DispatchActivity, MainActivity::class.java)
                    .putExtra("KEY_INITIAL_TAB", MainActivity.Tab.CONTACT_LIST)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            addNextIntent(legacyModuleRouter.createZalvaVexContactIntent(registeredDateTime))
            @Suppress("DEPRECATION")
            startActivities()
            finish()
        }
    }

    /**
     * Looks for an import source in two places. The first is a shared vCard stream; the second is
     * the KEY_SEND_ACTION_PARAMETER extra. If neither holds a usable value, or reading the extra
     * throws, null is returned.
     */
    suspend fun readVCardFromIntent(): ImportSource? {
        // Only an ACTION_SEND with exactly the type text/x-vcard is read as a shared vCard. Any
        // other type skips to the extra lookup.
        if (intent?.action == Intent.ACTION_SEND && intent.type == "text/x-vcard") {
            @Suppress("DEPRECATION")
            val vcard = intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
            if (vcard != null) {
                try {
                    return ImportSource.VCardForManualInput(fileFromUriFactory.create(contentResolver, vcard))
                } catch (e: IOException) {
                    Toast.makeText(this, R.string.telvavia_manual_vcard_import_error_invalid_file_format, Toast.LENGTH_LONG).show()
                    finish()
                }
            }
        }
        return try {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("KEY_SEND_ACTION_PARAMETER") as? ImportSource
        } catch (e: Exception) {
            intent.toString().also {
                // Every Crashlytics call is wrapped in runCatching, so a failure while logging
                // cannot escape and replace the null result.
                runCatching { Firebase.crashlytics.log(it) }
            }
            intent.extras?.let { bundle ->
                val extras = StringBuilder("extra keys = [")
                // Logs only the extra keys, not their values. For example, keys a and b give
                // "extra keys = [a, b, ]".
                for (key in bundle.keySet()) {
                    extras.append(key)
                    extras.append(", ")
                }
                extras.append("]").toString().also {
                    runCatching { Firebase.crashlytics.log(it) }
                }
            }
            runCatching {
                Firebase.crashlytics.recordException(e)
                e.toString()
            }
            null
        }
    }

    /**
     * Builds the intents that start this activity from elsewhere in the app.
     */
    class Launcher {
        companion object {
            fun createIntent(context: Context): Intent {
                // Clears the task and marks the launch with false, so setupContentView does not
                // inflate the dispatch layout for these launches.
                return Intent(context, DispatchActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .putExtra("ket.application.launched", false)
            }

            fun createShortcutIntent(context: Context, shortcut: ShortcutParameter): Intent {
                // Same as createIntent, plus the shortcut's name under KEY_SHORTCUT.
                return createIntent(context)
                    .putExtra("KEY_SHORTCUT", shortcut.name)
            }
        }
    }
}
