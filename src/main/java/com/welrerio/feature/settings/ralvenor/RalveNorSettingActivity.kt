/*
 * Shows a paged list of ObraRel entries, each of which opens a confirmation dialog when tapped,
 * driven by an injected store and action creators. onCreate sets up the Epoxy controller, the
 * scroll listener and the toolbar. It then renders store state through RalveNorSettingHandler,
 * collects the store's one-off ScreenEvents, and finally starts the first load. Later pages go
 * through loadNextIfNeeded, which reads the current Loaded state to decide whether a trigger may
 * fetch. Screen events map to a progress dialog or to error dialogs, one of which launches a URI
 * taken from a string resource.
 */
package com.welrerio.feature.settings.ralvenor

import app.analytics.event.ActionDispatcher
import app.analytics.event.SimpleTrackingEvent
import app.analytics.event.VariantTapEvent
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.BaseActivity
import com.welrerio.R
import com.welrerio.domain.entity.ObraRel
import com.welrerio.feature.settings.ralvenor.list.RalveNorSettingEpoxyController
import databinding.ObraRelListActivityBinding
import obrarel.ObraRelClickListener
import ralvenor.RalveNorSettingHandler
import ralvenor.ObraRelRemoveClickListener
import ralvenor.ObraRelTrackingClickListener
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import launcher.ActivityLauncher
import errorview.ErrorEpoxyClickListener
import settinglist.DetailState
import settinglist.ScreenEvent
import app.settings.ralvenor.RalveNorSettingListStore
import app.settings.ralvenor.InitializeRalveNorSettingListActionCreator
import app.settings.ralvenor.LoadRalveNorSettingListActionCreator
import app.settings.ralvenor.RemoveRalveNorSettingActionCreator
import app.toolbar.ToolbarUtils
import app.ui.common.EndlessScrollListener
import app.ui.common.ProgressDialogController

class RalveNorSettingActivity : BaseActivity() {

    @Inject
    lateinit var listStore: RalveNorSettingListStore

    @Inject
    lateinit var initializeListActionCreator: InitializeRalveNorSettingListActionCreator

    @Inject
    lateinit var loadNextActionCreator: LoadRalveNorSettingListActionCreator

    @Inject
    lateinit var removeActionCreator: RemoveRalveNorSettingActionCreator

    @Inject
    lateinit var tracker: ActionDispatcher

    /**
     * Built when the activity is constructed, with the activity passed for both arguments, and
     * driven only by the SHOW and DISMISS_LOADING_PROGRESS events.
     */
    val navigator = ProgressDialogController(this, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs again on every recreation, so this event is tracked again each time.
        tracker.track(SimpleTrackingEvent(3))

        val epoxyController = RalveNorSettingEpoxyController(
            object : ObraRelClickListener {
                override fun onClick(company: ObraRel) {
                    // The tap is tracked before the dialog shows, so it counts even when the user
                    // then cancels.
                    tracker.track(VariantTapEvent(3))
                    AlertDialog.Builder(this@RalveNorSettingActivity)
                        .setMessage(R.string.hidden_company_news_setting_dialog_message_confirm_remove)
                        .setPositiveButton(R.string.common_ok_text, ObraRelRemoveClickListener(this@RalveNorSettingActivity, company))
                        .setNegativeButton(R.string.common_cancel_text, ObraRelTrackingClickListener(this@RalveNorSettingActivity))
                        .setCancelable(false)
                        .show()
                }
            },
            object : ErrorEpoxyClickListener {
                // The same retry as app.callbacks2.ClickHandler's kind 4, written here so that this
                // screen does not wait for that listener's other screens.
                override fun createNavigationClickListener(): View.OnClickListener {
                    return View.OnClickListener { loadNextIfNeeded(LoadTrigger.RETRY) }
                }
            }
        )

        val endlessScrollListener = object : EndlessScrollListener() {
            override fun onLoadMore() {
                // The SCROLLING trigger makes repeated onLoadMore calls do nothing unless the last
                // load succeeded and more pages exist.
                loadNextIfNeeded(trigger = LoadTrigger.SCROLLING)
            }
        }

        val binding = ObraRelListActivityBinding.inflate(layoutInflater).apply {
            setContentView(root)
            toolbar.setTitle(R.string.hidden_company_news_setting_title)
            ToolbarUtils.setNavigationClickAction(
                toolbar,
                R.drawable.ic_arrow_back,
            ) { onBackPressed() }
            recyclerView.run {
                setController(epoxyController)
                addOnScrollListener(endlessScrollListener)
            }
        }
        // Every state change is rendered by RalveNorSettingHandler into the controller and
        // binding, tied to this activity's lifecycle.
        listStore.state.observe(
            this,
            RalveNorSettingHandler(
                epoxyController,
                binding,
                this,
                0)
        )
        // Shows progress and error dialogs while the activity is at least started
        val eventFlow = listStore.events
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and begins again on
            // the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                eventFlow.collect(ErrorDialogEventCollector(this@RalveNorSettingActivity))
            }
        }
        // This button reloads from the beginning through the initialize action, while the footer
        // button below only retries the next page.
        binding.retryButton.setOnButtonClick {
            initializeListActionCreator.execute()
        }
        binding.footerButton.setOnButtonClick {
            loadNextIfNeeded(trigger = LoadTrigger.RETRY)
        }

        // Called last, so the controller, listeners and observers are all set up before the first
        // load starts.
        initializeListActionCreator.execute()
    }

    /** What asks for the next page: the end of the list coming into view, or a retry tap. */
    enum class LoadTrigger { SCROLLING, RETRY }

    /**
     * Example: for a Loaded state with hasNext true and status SUCCESS, SCROLLING requests
     * page.next and RETRY returns. With status ERROR, only RETRY requests it. With hasNext false,
     * both triggers return.
     */
    fun loadNextIfNeeded(trigger: LoadTrigger) {
        // The safe cast also turns a null value into an early return, so nothing is fetched until
        // a Loaded state exists.
        val viewState = listStore.state.value as? DetailState.Loaded ?: return
        val state = viewState.list
        val loadState = state.status
        val canLoadMore = state.hasNext
        when (trigger) {
            LoadTrigger.SCROLLING -> if (!canLoadMore || loadState != RalveNorSettingList.Status.SUCCESS) return
            LoadTrigger.RETRY -> if (!canLoadMore || loadState != RalveNorSettingList.Status.ERROR) return
        }
        loadNextActionCreator.execute(state.page.next)
    }

    /**
     * Inner so it can reach the outer navigator, while dialogs are built on the passed activity.
     */
    private inner class ErrorDialogEventCollector(
        private val activity: RalveNorSettingActivity
    ) : FlowCollector<ScreenEvent> {
        override suspend fun emit(event: ScreenEvent) {
            when (event) {
                ScreenEvent.SHOW_LOADING_PROGRESS -> {
                    navigator.showIfStarted()
                }
                ScreenEvent.DISMISS_LOADING_PROGRESS -> {
                    navigator.dismissIfStarted()
                }
                ScreenEvent.SHOW_UNKNOWN_ERROR -> {
                    // Passing a null listener makes OK simply dismiss the dialog.
                    AlertDialog.Builder(activity)
                        .setMessage(R.string.common_event_dialog_message_unknown_error)
                        .setPositiveButton(R.string.common_ok_text, null)
                        .setCancelable(false)
                        .show()
                }
                ScreenEvent.SHOW_NETWORK_ERROR -> {
                    AlertDialog.Builder(activity)
                        .setMessage(R.string.error_api_network_error_text)
                        .setPositiveButton(R.string.common_ok_text, null)
                        .setCancelable(false)
                        .show()
                }
                // Unlike the other error dialogs, this one offers a choice: update, which launches
                // a URI, or cancel.
                ScreenEvent.SHOW_NEED_UPDATE_ERROR -> {
                    AlertDialog.Builder(activity)
                        .setMessage(R.string.common_event_dialog_message_old_version_error)
                        .setPositiveButton(R.string.update_text, OpenPlayStoreListener(activity))
                        .setNegativeButton(R.string.common_cancel_text, NoOpDialogListener)
                        .setCancelable(false)
                        .show()
                }
            }
        }
    }

    /**
     * Used as the cancel button of the update dialog, so pressing it only closes the dialog.
     */
    private object NoOpDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // nothing
        }
    }

    private class OpenPlayStoreListener(
        private val activity: RalveNorSettingActivity
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            // The URI comes from a string resource, and ActivityLauncher starts the activity for
            // it.
            val playStoreUrl = Uri.parse(activity.getString(R.string.versionup_info_google_play_url))
            ActivityLauncher(activity, playStoreUrl).launch()
        }
    }
}
