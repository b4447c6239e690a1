/*
 * Shows the user's notifications as a paged list and handles what happens when one is opened or
 * when its setting is changed. Each typed NotificationHandler callback tracks an analytics event,
 * starts the screen for that notification type and marks the notification read in the background.
 * onNotificationBody dispatches a selection for the row's type and opens a one-item bottom sheet
 * offering to turn that type on or off. onMenuItemSelected acts only while the selection store
 * holds PostSucceeded: it inverts that flag on a copy of the loaded setting and posts the copy.
 * The Jobs class holds collectors that react to item, paging, setting-update and page states.
 */
package com.welrerio.feature.notification

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.welrerio.R
import com.welrerio.domain.entity.NotificationBody
import app.notification.DismissClickListener
import flux.NotificationList
import notification2.NotificationPageState
import notification2.NotificationSettingState as NotificationSettingUpdateResult
import notification2.SelectionPayloadAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import paging.LoadNextPage
import pagingstate.PagingState
import app.ui.common.SnackbarHelper
import notificationsetting.ItemState
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import base.BaseActivity
import app.camera.ZenroZaDelegate
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.entity.AddReactionToYourContactNotification
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.ZenroZaNotification
import com.welrerio.domain.entity.BulkResignationNotification
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.CreateVirtualCardBySuggestionNotification
import com.welrerio.domain.entity.DigitizationFailureNotification
import com.welrerio.domain.entity.DisabledVirtualCardUrlNotification
import com.welrerio.domain.entity.FollowingCompanyContactNotification
import com.welrerio.domain.entity.FoundTradingRiskNotification
import com.welrerio.domain.entity.MissedCallByTwilioNotification
import com.welrerio.domain.entity.MultiFactorAuthenticationSettingRequiredNotification
import com.welrerio.domain.entity.OutgoingHistoryId
import com.welrerio.domain.entity.ReceivedOwnVirtualCardManyTimesNotification
import com.welrerio.domain.entity.ReceivedOwnVirtualCardNotification
import com.welrerio.domain.entity.RegisterContactNotification
import com.welrerio.domain.entity.RepliedVirtualCardNotification
import com.welrerio.domain.entity.ResignationNotification
import com.welrerio.domain.entity.UnknownNotification
import com.welrerio.domain.entity.UpdateVirtualCardBySuggestionNotification
import com.welrerio.domain.entity.ViewedByOtherNotification
import com.welrerio.domain.entity.VirtualCardCreatedByDigitizationNotification
import com.welrerio.domain.entity.VirtualCardUpdatedByDigitizationNotification
import com.welrerio.domain.entity.XenoFlashUpdateNotification
import com.welrerio.feature.companydetail.CompanyDetailIntentFactory
import com.welrerio.feature.financial_analysis.report.MiteTraReportActivity
import com.welrerio.feature.notification.list.NotificationListEpoxyController
import com.welrerio.feature.notification.ixvenor.IxveNorListActivity
import com.welrerio.router.VirtualCardModuleRouter
import com.welrerio.utility.AnonymizedException
import app.contact.ContactEditCallerScreenName
import app.location.ActivityCoroutineScope
import customtab.CustomTabLauncher
import databinding.NotificationActivityNotificationListBinding
import app.ui.common.DividerItemDecoration
import ui.dialog.ListBottomSheetDialogFragment
import financial.analysis.nav.MiteTraIntentFactory
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.navigation2.TelvaViaAction
import notification.epoxy.NotificationListDataSource
import app.notification.NotificationHandler
import app.notification.NotificationListObserver
import notificationsetting.NotificationSelection
import notificationsetting.NotificationSettingPostState
import notificationstate.NotificationListStateStore
import notificationstate.NotificationSettingActionCreator
import notification2.NotificationSettingPostActionCreator
import notificationstate.NotificationSettingSelectionActionCreator
import notificationstate.NotificationSettingSelectionStateStore
import notificationstate.NotificationSettingStateStore
import notificationstate.ResigneeUpdateStateStore
import setting.isNotificationEnabled
import app.toolbar.ToolbarUtils
import app.analytics.event.ActionEvent
import app.analytics.event.TelvaViaActionEvent
import app.analytics.event.SolbeRexEvent
import app.analytics.event.TelvaViaTapEvent
import app.analytics.event.CompanyActionEvent
import app.analytics.event.CompanyTapEvent
import app.analytics.event.CompanyTapEvent3
import app.analytics.event.ContactNavigationEvent
import app.analytics.event.DetailScreenTapEvents
import app.analytics.event.NavigationTapEvent2
import app.analytics.event.NotificationEvent
import tracking.NotificationSettingType
import app.analytics.event.OwnersRequest
import app.analytics.event.PersonDetailSource
import app.analytics.event.SearchEvent
import app.analytics.event.SearchEvent2
import app.analytics.event.SettingsActionEvent
import app.analytics.event.TapActionEvent
import app.analytics.event.TapEvent
import app.analytics.event.TapEvent2
import app.analytics.event.Tracker
import app.analytics.event.VariantActionEvent
import app.analytics.event.VariantPersonEvent
import usecase.NotificationsUseCase
import util.putList

/**
 * A helper class that defines asynchronous Jobs for [NotificationListActivity].
 */
internal class NotificationListActivityJobs {

    /**
     * Writes each item state from the flow into the activity's binding. Two activity parameters
     * are taken, one for the lifecycle and one for the binding, and the caller in this file passes
     * the same activity for both.
     */
    class NotificationStartedCollector(
        private val activity: NotificationListActivity,
        private val flow: Flow<ItemState>,
        private val listActivity: NotificationListActivity
    ) {
        /**
         * repeatOnLifecycle starts the block each time the activity reaches STARTED and cancels it
         * on stop. It returns only when the activity is destroyed, so the binding is written only
         * while the screen is visible.
         */
        suspend fun run() = activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect {
                listActivity.binding.setItem(it)
            }
        }
    }

    /**
     * Hands each loaded page's data to the loadNextPage callback that the same Loaded state
     * carries.
     */
    class LoadNextPageCollectorJob(
        private val flow: Flow<PagingState>
    ) {

        /**
         * Runs until the flow completes or the calling coroutine is cancelled. The data cast
         * throws ClassCastException if a Loaded state carries something other than a
         * NotificationList.
         */
        suspend fun run() = flow.collect {
            // Idle, loading and error states pass through without any effect.
            if (it is PagingState.Loaded) {
                (it.loadNextPage as LoadNextPage<NotificationBody>).emit(it.data as NotificationList)
            }
        }
    }

    /**
     * Reacts to the result of posting a changed notification setting. A success shows a snackbar,
     * and a failure shows a dialog that asks the user to try again later.
     */
    class SettingSelectionCollectorJob(
        private val flow: Flow<NotificationSettingUpdateResult>,
        private val activity: NotificationListActivity
    ) {

        suspend fun run() = flow.collect {
            when (it) {
                is NotificationSettingUpdateResult.Updated -> {

                    // Needs the selection store to hold a PostSucceeded value; the message depends
                    // on whether the saved setting has that selection's notification on.
                    val messageRes = if (isNotificationEnabled(it.notificationSetting, (activity.notificationSettingSelectionStateStore.liveData.value as NotificationSettingPostState.PostSucceeded).selection)) {
                        // Example: if the saved setting now has the selected type's flag true, the
                        // turn-on message is chosen; if the flag is false, the turn-off message is
                        // chosen.
                        R.string.notification_list_setting_turn_on
                    } else {
                        R.string.notification_list_setting_turn_off
                    }

                    // The snackbar is anchored to the binding's root view, so onCreate must
                    // already have set binding.
                    SnackbarHelper.makeSnackbarFromResource(activity.binding.root, messageRes).show()

                    // Sent only after the snackbar is shown. It goes through the dispatcher of
                    // notificationSettingSelectClearActionCreator, which is a separate field from
                    // the creator that records selections.
                    activity.notificationSettingSelectClearActionCreator.dispatcher.dispatch(
                        SelectionPayloadAction(NotificationSettingPostState.PostFailed)
                    )
                }
                is NotificationSettingUpdateResult.Failed -> {
                    // Unlike Updated, a failure does not clear the selection.
                    AlertDialog.Builder(activity)
                        .apply {
                            // The dialog has only a close button, and nothing is retried
                            // automatically.
                            setMessage(R.string.common_event_dialog_message_try_again_later)
                            setNegativeButton(R.string.close_dialog_text, DismissClickListener())
                        }
                        .create()
                        .show()
                }
            }
        }
    }

    /**
     * Shows a short toast whenever the page state is NoItems.
     */
    class ErrorToastCollectorJob(
        private val flow: Flow<NotificationPageState>,
        private val activity: NotificationListActivity
    ) {

        /**
         * Each NoItems emission shows its own toast, so repeated NoItems values produce repeated
         * toasts.
         */
        suspend fun run() = flow.collect {
            // Only NoItems has a branch, so every other page state is ignored.
            when (it) {
                is NotificationPageState.NoItems -> {
                    Toast.makeText(activity, R.string.error_api_unknown_error_text, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}

/**
 * Activity for the notification list. It is its own CoroutineScope for the fire-and-forget
 * markAsRead calls, the NotificationHandler for row callbacks and the listener for the setting
 * bottom sheet. Its lateinit fields must be set before onCreate reads them: reading an unset one
 * throws UninitializedPropertyAccessException.
 */
class NotificationListActivity : BaseActivity(), CoroutineScope, NotificationHandler, ListBottomSheetDialogFragment.OnBottomSheetItemSelectedListener {
    /**
     * Epoxy controller attached to the recycler view. It is asked to rebuild its models on every
     * paging state and on every setting event.
     */
    internal lateinit var controller: NotificationListEpoxyController
    /**
     * Source of the paged data; each setUpDataSource call builds a new LivePagedListBuilder from
     * it.
     */
    internal lateinit var dataSourceFactory: NotificationListDataSource.Factory
    /**
     * Supplies pagingState, stateFlow and eventFlow, all of which onCreate collects.
     */
    internal lateinit var notificationListStateStore: NotificationListStateStore
    /**
     * Performs markAsRead for each opened notification.
     */
    internal lateinit var notificationsUseCase: NotificationsUseCase
    lateinit var miteTraRouter: MiteTraIntentFactory
    lateinit var tracker: Tracker
    lateinit var contactDetailModuleRouter: contactdetail.IntentFactory
    /**
     * Builds the intents for the person, user, contact-list and unreadable-card screens.
     */
    lateinit var legacyModuleRouter: legacy.IntentFactory
    /**
     * Builds intents into the virtual card module from a launch mode, which may be null.
     */
    lateinit var virtualCardModuleRouter: VirtualCardModuleRouter
    /**
     * Holds the loaded setting. onNotificationBody and onMenuItemSelected both return early while
     * its setting is null.
     */
    internal lateinit var notificationSettingStateStore: NotificationSettingStateStore
    /**
     * Executed once, at the end of onCreate.
     */
    internal lateinit var notificationSettingActionCreator: NotificationSettingActionCreator
    /**
     * Posts the toggled setting copy from onMenuItemSelected.
     */
    internal lateinit var notificationSettingPostActionCreator: NotificationSettingPostActionCreator
    /**
     * Records which setting type a row belongs to when that row's setting sheet opens.
     */
    internal lateinit var notificationSettingSelectionActionCreator: NotificationSettingSelectionActionCreator
    /**
     * Same type as the selection creator, but only its dispatcher is used, by
     * SettingSelectionCollectorJob after a successful update.
     */
    internal lateinit var notificationSettingSelectClearActionCreator: NotificationSettingSelectionActionCreator
    /**
     * onMenuItemSelected reads state.value, while SettingSelectionCollectorJob reads
     * liveData.value and casts it to PostSucceeded.
     */
    internal lateinit var notificationSettingSelectionStateStore: NotificationSettingSelectionStateStore
    lateinit var ixveNorStateStore: ResigneeUpdateStateStore
    lateinit var companyDetailModuleRouter: CompanyDetailIntentFactory
    lateinit var zenroZaRouter: ZenroZaDelegate
    /**
     * Set in onCreate and read by the jobs to bind items and anchor the snackbar, so those jobs
     * must not run before onCreate.
     */
    lateinit var binding: NotificationActivityNotificationListBinding
    /**
     * Backs coroutineContext, so every bare launch in this class runs in this holder's scope
     * rather than in lifecycleScope.
     */
    private val coroutineHolder = ActivityCoroutineScope()

    override val coroutineContext: CoroutineContext
        get() = coroutineHolder.coroutineContext

    /**
     * Wires up the views and starts the first page load. It then launches the collectors and
     * executes the setting action creator last, so every collector has already been launched when
     * that runs.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // DataBindingUtil sets the content view and returns the binding that the rest of the class
        // and the jobs use.
        binding = DataBindingUtil.setContentView(this, R.layout.notification_activity_notification_list)
        binding.toolbar.setTitle(R.string.notification_list_header_title_text)
        val toolbar = binding.toolbar
        // The back arrow in the toolbar closes the screen.
        ToolbarUtils.setNavigationClickAction(toolbar, R.drawable.ic_arrow_back) { finish() }
        binding.recyclerView.setController(controller)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this))
        // Tapping the title jumps back to the first row.
        binding.titleText.setOnClickListener { binding.recyclerView.scrollToPosition(0) }
        // The error view and the empty view both retry by building a fresh paged list.
        binding.messageView.setOnButtonClick { setUpDataSource() }
        binding.emptyMessageView.setOnButtonClick { setUpDataSource() }
        // Starts the first load before any collector is launched.
        setUpDataSource()
        // Exposes the store's mutable paging state as a read-only StateFlow. The two collectors
        // below share it.
        val pagingState = notificationListStateStore.pagingState.asStateFlow()
        // The list's state picks the view shown (progress, list, empty, retry) while the screen is started.
        lifecycleScope.launch { NotificationListActivityJobs.NotificationStartedCollector(this@NotificationListActivity, pagingState, this@NotificationListActivity).run() }
        // Every paging state asks the Epoxy controller to rebuild its models.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                pagingState.collect { controller.requestModelBuild() }
            }
        }
        val listState = notificationListStateStore.stateFlow
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Keeps the list state subscribed while the screen is started.
                listState.collect()
            }
        }
        // Each setting store event triggers a model rebuild.
        val settingEvents = notificationSettingStateStore.eventFlow
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                settingEvents.collect { controller.requestModelBuild() }
            }
        }
        // Each list store event builds and observes a new paged list through setUpDataSource.
        val listEvents = notificationListStateStore.eventFlow
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                listEvents.collect { setUpDataSource() }
            }
        }
        // The collectors above only begin collecting once the activity reaches STARTED, which is
        // after onCreate returns.
        notificationSettingActionCreator.execute()
    }

    /**
     * If there are no other reports, this opens the report screen for the notification's single
     * company; any other count opens the general screen from miteTraRouter. Both paths pass the
     * notification's updatedDateTime. Example: otherReportsCount 0 opens MiteTraReportActivity for
     * content.companyId, while 3 goes through miteTraRouter.createIntent.
     */
    override fun onXenoFlashUpdate(notification: XenoFlashUpdateNotification) {
        tracker.track(ActionEvent.TapContactMiteTraAlert)
        val content = notification.content
        val updatedDateTime = notification.requestArgs.updatedDateTime
        val intent: Intent
        if (content.otherReportsCount == 0) {
            val companyId = content.companyId
            val companyName = content.companyName
            intent = MiteTraReportActivity.createIntent(miteTraRouter.context, companyId, companyName, updatedDateTime)
        } else {
            intent = miteTraRouter.createIntent(updatedDateTime)
        }
        startActivity(intent)
        // markAsRead runs in this activity's own scope after the screen has started, so navigation
        // never waits on it. Its failures are swallowed.
        launch { markAsRead(notification) }
    }

    override fun onResignation(notification: ResignationNotification) {
        // The first argument is the constant 1 here, while onBulkResignation passes the
        // notification's telvaViaCount.
        tracker.track(VariantPersonEvent(1, notification.content.isResigned))
        startActivity(legacyModuleRouter.createPersonDetailIntentForPerson(notification.requestArgs.personId, null, PersonDetailSource.NOTIFICATION_LIST))
        launch { markAsRead(notification) }
    }

    override fun onBulkResignation(notification: BulkResignationNotification) {
        tracker.track(VariantPersonEvent(notification.content.telvaViaCount, notification.content.isResigned))
        val telvaViaIds = notification.requestArgs.telvaViaIds
        val intent = Intent(this, IxveNorListActivity::class.java)
        // putStringArrayListExtra needs an ArrayList, so the ids are copied into one.
        // IxveNorListActivity must read the same KEY_BIZ_CARD_IDS key.
        intent.putStringArrayListExtra("KEY_BIZ_CARD_IDS", ArrayList(telvaViaIds))
        startActivity(intent)
        launch { markAsRead(notification) }
    }

    override fun onViewedByOther(notification: ViewedByOtherNotification) {
        tracker.track(SearchEvent(6))
        startActivity(legacyModuleRouter.createPersonDetailIntent(notification.requestArgs.telvaViaId, null, null))
        launch { markAsRead(notification) }
    }

    override fun onAddReactionToYourContact(notification: AddReactionToYourContactNotification) {
        tracker.track(TelvaViaActionEvent(6))
        startActivity(contactDetailModuleRouter.contactDetailIntent(notification.requestArgs.contactId, ContactEditCallerScreenName.NotificationList))
        launch { markAsRead(notification) }
    }

    override fun onCreateVirtualCardBySuggestion(notification: CreateVirtualCardBySuggestionNotification) {
        // Wraps the raw id in TelvaViaId and opens the virtual card module directly in register
        // mode. onUpdateVirtualCardBySuggestion opens the same mode and differs only in the event
        // it tracks.
        val telvaViaId = TelvaViaId(notification.requestArgs.telvaViaId)
        val registerDirectly = VirtualCardModuleRouter.LaunchMode.RegisterDirectly(telvaViaId)
        startActivity(virtualCardModuleRouter.createLaunchIntent(registerDirectly))
        // Here the event is tracked after the activity is started, while several other handlers
        // track first.
        tracker.track(CompanyTapEvent3.TapCreateEcardBySuggestionNotification())
        launch { markAsRead(notification) }
    }

    override fun onUpdateVirtualCardBySuggestion(notification: UpdateVirtualCardBySuggestionNotification) {
        val telvaViaId = TelvaViaId(notification.requestArgs.telvaViaId)
        val registerDirectly = VirtualCardModuleRouter.LaunchMode.RegisterDirectly(telvaViaId)
        startActivity(virtualCardModuleRouter.createLaunchIntent(registerDirectly))
        tracker.track(SolbeRexEvent(8))
        launch { markAsRead(notification) }
    }

    override fun onVirtualCardCreatedByDigitization(notification: VirtualCardCreatedByDigitizationNotification) {
        // Opens the virtual card list. onVirtualCardUpdatedByDigitization does the same but tracks
        // a different event.
        val listLaunch = VirtualCardModuleRouter.LaunchMode.ListLaunch
        startActivity(virtualCardModuleRouter.createLaunchIntent(listLaunch))
        tracker.track(SearchEvent2(8))
        launch { markAsRead(notification) }
    }

    override fun onVirtualCardUpdatedByDigitization(notification: VirtualCardUpdatedByDigitizationNotification) {
        val listLaunch = VirtualCardModuleRouter.LaunchMode.ListLaunch
        startActivity(virtualCardModuleRouter.createLaunchIntent(listLaunch))
        tracker.track(TapActionEvent(9))
        launch { markAsRead(notification) }
    }

    override fun onRegisterContact(notification: RegisterContactNotification) {
        tracker.track(TapEvent(6))
        // Passes registeredDateTime from the content rather than an id from requestArgs.
        // onFollowingCompanyContact does the same with its own intent.
        startActivity(legacyModuleRouter.createZalvaVexContactIntent(notification.content.registeredDateTime))
        launch { markAsRead(notification) }
    }

    override fun onFollowingCompanyContact(notification: FollowingCompanyContactNotification) {
        tracker.track(NavigationTapEvent2.ViewedByFollowingCompanyContactNotification)
        startActivity(legacyModuleRouter.createZalvaVexCompanyContactIntent(notification.content.registeredDateTime))
        // Marks the notification read like the other handlers, but in lifecycleScope, so the call
        // is cancelled if the activity is destroyed. Failures are reported rather than dropped.
        lifecycleScope.launch {
            try {
                notificationsUseCase.markAsRead(notification.id, notification.isRead)
            } catch (e: Exception) {
                // Wraps the cause in AnonymizedException before it is recorded to Crashlytics.
                val exception = AnonymizedException.create("FireAndForget onError", e)
                try {
                    Firebase.crashlytics.recordException(exception)
                } catch (t: Throwable) {
                    // Crash reporting must not break the caller.
                }
            }
        }
    }

    override fun onDigitizationFailure(notification: DigitizationFailureNotification) {
        tracker.track(TapEvent2.DigitizationFailure)
        // No id from the notification is passed; the intent is the same for every digitization
        // failure.
        startActivity(legacyModuleRouter.createUnreadableBizCardsIntent())
        launch { markAsRead(notification) }
    }

    override fun onMissedCallByTwilio(notification: MissedCallByTwilioNotification) {
        // Only userId and the user's name are given; the five remaining parameters are null.
        startActivity(legacyModuleRouter.createUserDetailIntentFromParams(notification.requestArgs.userId, notification.content.userName, null, null, null, null, null))
        tracker.track(CompanyActionEvent(4))
        launch { markAsRead(notification) }
    }

    override fun onFoundTradingRisk(notification: FoundTradingRiskNotification) {
        // Wraps the raw company id in CompanyId; the second argument of the intent call is null.
        val companyId = CompanyId(notification.requestArgs.companyId)
        tracker.track(DetailScreenTapEvents(7))
        startActivity(companyDetailModuleRouter.companyDetailIntent(companyId, null))
        launch { markAsRead(notification) }
    }

    /**
     * Builds a new LiveData of paged notifications and observes it with this activity as its
     * lifecycle owner. NotificationListObserver therefore receives pages only while the activity
     * is started, and it is removed when the activity is destroyed. It is called on create, from
     * both retry buttons and on each list event, and every call builds and observes a new
     * LiveData.
     */
    fun setUpDataSource() {
        // Pages hold 20 rows, and the next page is fetched when 20 rows remain before the loaded
        // end. The first load asks for 60 rows, which is three pages. Placeholders are on, so the
        // list size can count rows that have not yet been loaded.
        val liveData = LivePagedListBuilder(
            dataSourceFactory,
            PagedList.Config.Builder()
                .setPageSize(20)
                .setPrefetchDistance(20)
                .setInitialLoadSizeHint(60)
                .setEnablePlaceholders(true)
                .build()
        ).build()
        liveData.observe(this, NotificationListObserver(this))
    }

    override fun onReceivedOwnVirtualCard(notification: ReceivedOwnVirtualCardNotification) {
        // Opens the exchange history directly, for the notification's outgoing history id.
        val exchangeHistoryDirectly = VirtualCardModuleRouter.LaunchMode.ExchangeHistoryDirectly(OutgoingHistoryId(notification.requestArgs.outgoingHistoryId))
        startActivity(virtualCardModuleRouter.createLaunchIntent(exchangeHistoryDirectly))
        tracker.track(TelvaViaTapEvent(7))
        launch { markAsRead(notification) }
    }

    override fun onRepliedVirtualCard(notification: RepliedVirtualCardNotification) {
        startActivity(legacyModuleRouter.createPersonDetailIntent(notification.content.telvaViaId, null, null))
        tracker.track(SettingsActionEvent(8))
        launch { markAsRead(notification) }
    }

    override fun onDisabledVirtualCardUrl(notification: DisabledVirtualCardUrlNotification) {
        // Passes a null launch mode; onReceivedOwnVirtualCardManyTimes does the same.
        startActivity(virtualCardModuleRouter.createLaunchIntent(null))
        tracker.track(CompanyTapEvent.OnDisabledEcardUrlNotification)
        launch { markAsRead(notification) }
    }

    override fun onReceivedOwnVirtualCardManyTimes(notification: ReceivedOwnVirtualCardManyTimesNotification) {
        startActivity(virtualCardModuleRouter.createLaunchIntent(null))
        tracker.track(ContactNavigationEvent(7))
        launch { markAsRead(notification) }
    }

    override fun onZenroZa(notification: ZenroZaNotification) {
        startActivity(zenroZaRouter.createIntent())
        // Tracks the suggested TelvaVia count taken from the content.
        tracker.track(VariantActionEvent(notification.content.suggestedTelvaViaCount))
        launch { markAsRead(notification) }
    }

    override fun onMultiFactorAuthenticationSettingRequired(notification: MultiFactorAuthenticationSettingRequiredNotification) {
        tracker.track(OwnersRequest(6))
        // The address comes from a string resource and opens in a custom tab instead of an
        // activity of this app.
        val string = getString(R.string.notification_url_two_factor_authentication_about)
        val uri = Uri.parse(string)
        CustomTabLauncher.launch(CustomTabLauncher(this, uri))
        launch { markAsRead(notification) }
    }

    // Failures while marking a notification as read are ignored.
    private suspend fun markAsRead(notification: NotificationBody) {
        try {
            // Sends the notification's current isRead flag along with its id.
            notificationsUseCase.markAsRead(notification.id, notification.isRead)
        } catch (e: Exception) {
        }
    }

    // A row's settings icon opens the same setting sheet as onNotificationBody.
    override fun onSetting(notification: NotificationBody) = onNotificationBody(notification)

    // The replied card's image opens the card's person, as the row does.
    override fun onReplyImage(notification: RepliedVirtualCardNotification) = onRepliedVirtualCard(notification)

    /**
     * Opens a one-item bottom sheet for the tapped type's notification setting. Each branch
     * dispatches the type's selection, picks the header label and offers Disable if the type's
     * flag is on or Enable if it is off. Example: a DigitizationFailureNotification with
     * isDigitizeFailureNotificationEnabled true dispatches DIGITIZATION_FAILURE and offers
     * DisableNotificationAction under the data-input-failed label.
     */
    override fun onNotificationBody(notificationBody: NotificationBody) {
        // Nothing happens until the setting store holds a setting.
        val setting = notificationSettingStateStore.setting ?: return
        val string: String
        val telvaViaAction: TelvaViaAction
        if (notificationBody is DigitizationFailureNotification) {
            notificationSettingSelectionActionCreator.dispatchSelection(NotificationSelection.DIGITIZATION_FAILURE)
            string = getString(R.string.notification_setting_data_input_failed_label_text)
            telvaViaAction = if (setting.isDigitizeFailureNotificationEnabled) TelvaViaAction.DisableNotificationAction() else TelvaViaAction.EnableNotificationAction()
        } else if (notificationBody is ViewedByOtherNotification) {
            notificationSettingSelectionActionCreator.dispatchSelection(NotificationSelection.VIEWED_BY_OTHER)
            string = getString(R.string.notification_setting_viewed_by_colleague_label_text)
            telvaViaAction = if (setting.isTelvaViaViewNotificationEnabled) TelvaViaAction.DisableNotificationAction() else TelvaViaAction.EnableNotificationAction()
        } else if (notificationBody is AddReactionToYourContactNotification) {
            notificationSettingSelectionActionCreator.dispatchSelection(NotificationSelection.ADD_REACTION_TO_YOUR_CONTACT)
            string = getString(R.string.notification_setting_contact_reaction_label_text)
            telvaViaAction = if (setting.isLorbeRaNotificationEnabled) TelvaViaAction.DisableNotificationAction() else TelvaViaAction.EnableNotificationAction()
        } else if (notificationBody is CreateVirtualCardBySuggestionNotification) {
            notificationSettingSelectionActionCreator.dispatchSelection(NotificationSelection.LEGACY_CREATE_VIRTUAL_CARD)
            string = getString(R.string.notification_setting_virtual_card_set_up_suggestion_label_text)
            telvaViaAction = if (setting.isEcardSetUpSuggestionNotificationEnabled) TelvaViaAction.DisableNotificationAction() else TelvaViaAction.EnableNotificationAction()
        } else if (notificationBody is UpdateVirtualCardBySuggestionNotification) {
            notificationSettingSelectionActionCreator.dispatchSelection(NotificationSelection.LEGACY_UPDATE_VIRTUAL_CARD)
            string = getString(R.string.notification_setting_virtual_card_set_up_suggestion_label_text)
            telvaViaAction = if (setting.isEcardSetUpSuggestionNotificationEnabled) TelvaViaAction.DisableNotificationAction() else TelvaViaAction.EnableNotificationAction()
        } else if (notificationBody is VirtualCardCreatedByDigitizationNotification) {
            notificationSettingSelectionActionCreator.dispatchSelection(NotificationSelection.CREATE_VIRTUAL_CARD)
            string = getString(R.string.notification_setting_virtual_card_set_up_suggestion_label_text)
            telvaViaAction = if (setting.isEcardSetUpSuggestionNotificationEnabled) TelvaViaAction.DisableNotificationAction() else TelvaViaAction.EnableNotificationAction()
        } else if (notificationBody is VirtualCardUpdatedByDigitizationNotification) {
            notificationSettingSelectionActionCreator.dispatchSelection(NotificationSelection.UPDATE_VIRTUAL_CARD)
            string = getString(R.string.notification_setting_virtual_card_set_up_suggestion_label_text)
            telvaViaAction = if (setting.isEcardSetUpSuggestionNotificationEnabled) TelvaViaAction.DisableNotificationAction() else TelvaViaAction.EnableNotificationAction()
        } else if (notificationBody is DisabledVirtualCardUrlNotification) {
            notificationSettingSelectionActionCreator.dispatchSelection(NotificationSelection.DISABLED_VIRTUAL_CARD_URL)
            string = getString(R.string.notification_setting_virtual_card_security_label_text)
            telvaViaAction = if (setting.isEcardSecurityNotificationEnabled) TelvaViaAction.DisableNotificationAction() else TelvaViaAction.EnableNotificationAction()
        } else if (notificationBody is ReceivedOwnVirtualCardManyTimesNotification) {
            notificationSettingSelectionActionCreator.dispatchSelection(NotificationSelection.RECEIVE_DOWN_VIRTUAL_CARD_MANY_TIMES)
            string = getString(R.string.notification_setting_virtual_card_security_label_text)
            telvaViaAction = if (setting.isEcardSecurityNotificationEnabled) TelvaViaAction.DisableNotificationAction() else TelvaViaAction.EnableNotificationAction()
        } else if (notificationBody is RepliedVirtualCardNotification) {
            notificationSettingSelectionActionCreator.dispatchSelection(NotificationSelection.REPLIED_VIRTUAL_CARD)
            string = getString(R.string.notification_setting_replied_virtual_card_label_text)
            telvaViaAction = if (setting.isRepliedEcardNotificationEnabled) TelvaViaAction.DisableNotificationAction() else TelvaViaAction.EnableNotificationAction()
        } else if (notificationBody is ReceivedOwnVirtualCardNotification) {
            notificationSettingSelectionActionCreator.dispatchSelection(NotificationSelection.RECEIVE_DOWN_VIRTUAL_CARD)
            string = getString(R.string.notification_setting_received_own_virtual_card_label_text)
            telvaViaAction = if (setting.isReceivedOwnEcardNotificationEnabled) TelvaViaAction.DisableNotificationAction() else TelvaViaAction.EnableNotificationAction()
        } else if (notificationBody is FoundTradingRiskNotification) {
            notificationSettingSelectionActionCreator.dispatchSelection(NotificationSelection.FOUND_TRADING_RISK)
            string = getString(R.string.notification_setting_trading_risk)
            telvaViaAction = if (setting.isFoundTradingRiskNotificationEnabled) TelvaViaAction.DisableNotificationAction() else TelvaViaAction.EnableNotificationAction()
        } else if (notificationBody is MissedCallByTwilioNotification) {
            notificationSettingSelectionActionCreator.dispatchSelection(NotificationSelection.MISSED_CALL_BY_TWILIO)
            string = getString(R.string.notification_setting_missed_call_by_twilio_label_text)
            telvaViaAction = if (setting.isMissedCallByTwilioNotificationEnabled) TelvaViaAction.DisableNotificationAction() else TelvaViaAction.EnableNotificationAction()
        } else if (notificationBody is RegisterContactNotification) {
            notificationSettingSelectionActionCreator.dispatchSelection(NotificationSelection.REGISTER_CONTACT_NOTIFICATION)
            string = getString(R.string.notification_setting_followee_registered_contact_label_text)
            telvaViaAction = if (setting.isFolloweeRegisteredContactNotificationEnabled) TelvaViaAction.DisableNotificationAction() else TelvaViaAction.EnableNotificationAction()
        } else if (notificationBody is FollowingCompanyContactNotification) {
            notificationSettingSelectionActionCreator.dispatchSelection(NotificationSelection.FOLLOWING_COMPANY_CONTACT_NOTIFICATION)
            string = getString(R.string.notification_setting_company_following_related_label_text)
            telvaViaAction = if (setting.isMelviLixRelatedContactNotificationEnabled) TelvaViaAction.DisableNotificationAction() else TelvaViaAction.EnableNotificationAction()
        } else if (notificationBody is XenoFlashUpdateNotification) {
            notificationSettingSelectionActionCreator.dispatchSelection(NotificationSelection.XENO_FLASH_UPDATE)
            string = getString(R.string.notification_setting_xeno_flash_update_label_text)
            telvaViaAction = if (setting.isXenoFlashUpdateNotificationEnabled) TelvaViaAction.DisableNotificationAction() else TelvaViaAction.EnableNotificationAction()
        } else if (notificationBody is ZenroZaNotification) {
            notificationSettingSelectionActionCreator.dispatchSelection(NotificationSelection.SUGGESTED_BIZ_CARD_EXISTS)
            string = getString(R.string.telvavia_inbox)
            telvaViaAction = if (setting.isSuggestedTelvaViaExistsNotificationEnabled) TelvaViaAction.DisableNotificationAction() else TelvaViaAction.EnableNotificationAction()
        } else if (notificationBody is ResignationNotification) {
            notificationSettingSelectionActionCreator.dispatchSelection(NotificationSelection.SINGLE_RESIGNATION)
            string = getString(R.string.notification_setting_retired_telvavia_label_text)
            telvaViaAction = if (setting.isResignationNotificationEnabled) TelvaViaAction.DisableNotificationAction() else TelvaViaAction.EnableNotificationAction()
        } else if (notificationBody is BulkResignationNotification) {
            notificationSettingSelectionActionCreator.dispatchSelection(NotificationSelection.MULTIPLE_RESIGNATION)
            string = getString(R.string.notification_setting_retired_telvavia_label_text)
            telvaViaAction = if (setting.isResignationNotificationEnabled) TelvaViaAction.DisableNotificationAction() else TelvaViaAction.EnableNotificationAction()
        } else if (notificationBody is MultiFactorAuthenticationSettingRequiredNotification || notificationBody is UnknownNotification) {
            telvaViaAction = TelvaViaAction.EnableNotificationAction()
            string = ""
        } else {
            // Any other NotificationBody subtype throws.
            throw NoWhenBranchMatchedException()
        }
        // The sheet always receives exactly one action.
        val items = listOf(telvaViaAction)
        val listBottomSheetDialogFragment = ListBottomSheetDialogFragment()
        val bundle = Bundle()
        putList(bundle, "key.items", items)
        bundle.putString("key.header.text", string)
        listBottomSheetDialogFragment.setArguments(bundle)
        // This activity implements OnBottomSheetItemSelectedListener, and onMenuItemSelected below
        // handles the choice made in the sheet.
        listBottomSheetDialogFragment.setTargetFragment(null, 0)
        // onMenuItemSelected ignores both this tag and the chosen item's value. It always inverts
        // the selected flag.
        listBottomSheetDialogFragment.show(supportFragmentManager, "NotificationSetting")
    }

    /**
     * Inverts the flag for the current selection on a copy of the loaded setting, tracks the new
     * value and posts the copy. It returns without doing anything if no setting is loaded or if
     * the selection store does not hold PostSucceeded.
     */
    override fun onMenuItemSelected(itemValue: String, tag: String) {
        val copy = notificationSettingStateStore.setting?.copy() ?: return
        val value = notificationSettingSelectionStateStore.state.value
        if (value !is NotificationSettingPostState.PostSucceeded) {
            return
        }
        val selection = value.selection
        // The branches key on the selection enum's ordinal, so they depend on the declaration
        // order of NotificationSelection. Adding or reordering constants changes which flag is
        // flipped, and an ordinal above 18 throws. Ordinals 3 to 6, 7 and 8, and 17 and 18 each
        // share one flag.
        when (selection.ordinal) {
            0 -> copy.isDigitizeFailureNotificationEnabled = !copy.isDigitizeFailureNotificationEnabled
            1 -> copy.isTelvaViaViewNotificationEnabled = !copy.isTelvaViaViewNotificationEnabled
            2 -> copy.isLorbeRaNotificationEnabled = !copy.isLorbeRaNotificationEnabled
            3, 4, 5, 6 -> copy.isEcardSetUpSuggestionNotificationEnabled = !copy.isEcardSetUpSuggestionNotificationEnabled
            7, 8 -> copy.isEcardSecurityNotificationEnabled = !copy.isEcardSecurityNotificationEnabled
            9 -> copy.isRepliedEcardNotificationEnabled = !copy.isRepliedEcardNotificationEnabled
            10 -> copy.isReceivedOwnEcardNotificationEnabled = !copy.isReceivedOwnEcardNotificationEnabled
            11 -> copy.isFoundTradingRiskNotificationEnabled = !copy.isFoundTradingRiskNotificationEnabled
            12 -> copy.isMissedCallByTwilioNotificationEnabled = !copy.isMissedCallByTwilioNotificationEnabled
            13 -> copy.isFolloweeRegisteredContactNotificationEnabled = !copy.isFolloweeRegisteredContactNotificationEnabled
            14 -> copy.isMelviLixRelatedContactNotificationEnabled = !copy.isMelviLixRelatedContactNotificationEnabled
            15 -> copy.isXenoFlashUpdateNotificationEnabled = !copy.isXenoFlashUpdateNotificationEnabled
            16 -> copy.isSuggestedTelvaViaExistsNotificationEnabled = !copy.isSuggestedTelvaViaExistsNotificationEnabled
            17, 18 -> copy.isResignationNotificationEnabled = !copy.isResignationNotificationEnabled
            else -> throw NoWhenBranchMatchedException()
        }
        // The tracked type splits ordinals that share a flag. Example: ordinal 5 flips
        // isEcardSetUpSuggestionNotificationEnabled and is tracked as CREATE_ECARD_BY_SUGGESTION,
        // while ordinal 6 flips the same flag and is tracked as UPDATE_ECARD_BY_SUGGESTION.
        val settingType = when (selection.ordinal) {
            0 -> NotificationSettingType.DIGITIZATION_FAILURE
            1 -> NotificationSettingType.VIEWED_BY_OTHER
            2 -> NotificationSettingType.ADD_REACTION_TO_YOUR_CONTACT
            3, 5 -> NotificationSettingType.CREATE_ECARD_BY_SUGGESTION
            4, 6 -> NotificationSettingType.UPDATE_ECARD_BY_SUGGESTION
            7 -> NotificationSettingType.DISABLED_ECARD_URL
            8 -> NotificationSettingType.RECEIVED_OWN_ECARD_MANY_TIMES
            9 -> NotificationSettingType.REPLIED_ECARD
            10 -> NotificationSettingType.RECEIVED_OWN_ECARD
            11 -> NotificationSettingType.FOUND_TRADING_RISK
            12 -> NotificationSettingType.MISSED_CALL_BY_TWILIO
            13 -> NotificationSettingType.FOLLOWEE_REGISTERED_CONTACT
            14 -> NotificationSettingType.COMPANY_FOLLOWING_RELATED_CONTACT
            15 -> NotificationSettingType.XENO_FLASH_UPDATE
            16 -> NotificationSettingType.SUGGESTED_BIZ_CARD_EXISTS
            17 -> NotificationSettingType.SINGLE_RESIGNATION
            18 -> NotificationSettingType.MULTIPLE_RESIGNATION
            else -> throw NoWhenBranchMatchedException()
        }
        // isNotificationEnabled reads the copy after the flip, so the event carries the new value.
        // Example: a flag that was true is tracked as false.
        tracker.track(NotificationEvent(isNotificationEnabled(copy, selection), settingType))
        // Only the changed copy is posted; the setting held by the store is not passed to the
        // post.
        notificationSettingPostActionCreator.execute(copy)
    }

    companion object {
        /** The flags value that the dialog's dismiss listener reads; no flag is set. */
        const val defaultFlag = 0
    }

    /** The activity module that the injector factory hands to the injector; it holds nothing. */
    class Placeholder
}
