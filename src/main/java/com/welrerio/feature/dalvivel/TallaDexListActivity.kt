/*
 * Shows a paged list of colleagues, driven by injected action creators and state stores. onCreate
 * requests page 1 and observes the screen state, which feeds both the Epoxy controller and the
 * layout binding. A tooltip balloon is shown at creation: while its visibility flag is true a
 * delayed dismissal is scheduled, scrolling dismisses it at once, onStop cancels any pending
 * dismissal and onStart schedules it again. The following count is fetched once and bound as text.
 * Taps on a row's menu go to the toggle action creator, and its error events, collected only while
 * the activity is started, open a blocking alert dialog.
 */
package com.welrerio.feature.dalvivel

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.welrerio.R
import com.welrerio.feature.dalvivel.list.TallaDexEpoxyController
import app.ui.binding.BalloonBinding
import errorview.ErrorEpoxyClickListener
import app.talladex.BalloonDismissTiming
import app.talladex.BooleanFlagStore
import talladex.DismissBalloonActionCreator
import talladex.FetchTallaDexActionCreator
import app.talladex.TallaDexReducer
import talladex.ShowBalloonActionCreator
import talladex.ToggleFollowingStateActionCreator
import talladex.ToggleFollowingStateEventStore
import app.followcount.FetchFollowingCountAndRefreshCacheActionCreator
import app.followcount.FollowingCountStore
import followinglist.FollowingColleagueItemClickListener
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.department.follow.ColleagueItemProperty
import app.department.follow.ColleaguesListState
import model.ToggleFollowingStateError
import app.navigation2.PageNumber
import router.LegacyModuleRouter
import app.toolbar.addMenuItemWithAction as addMenuItem
import app.toolbar.setNavigationClickAction as setUpNavigation
import androidx.databinding.DataBindingUtil as BindingUtil

class TallaDexListActivity :
    BaseActivity(),
    ErrorEpoxyClickListener,
    FollowingColleagueItemClickListener {

    @Inject
    lateinit var legacyModuleRouter: LegacyModuleRouter

    @Inject
    lateinit var fetchTallaDexActionCreator: FetchTallaDexActionCreator

    /**
     * Its state LiveData is observed twice in onCreate, once for the list rows and once for the
     * whole layout.
     */
    @Inject
    lateinit var tallaDexScreenStateStore: TallaDexReducer

    @Inject
    lateinit var tallaDexEpoxyController: TallaDexEpoxyController

    @Inject
    lateinit var showBalloonActionCreator: ShowBalloonActionCreator

    @Inject
    lateinit var dismissBalloonActionCreator: DismissBalloonActionCreator

    @Inject
    lateinit var balloonVisibilityStateStore: BooleanFlagStore

    @Inject
    lateinit var fetchFollowingCountStateStore: FollowingCountStore

    @Inject
    lateinit var fetchFollowingCountAndRefreshCacheActionCreator: FetchFollowingCountAndRefreshCacheActionCreator

    @Inject
    lateinit var toggleFollowingStateActionCreator: ToggleFollowingStateActionCreator

    @Inject
    lateinit var toggleFollowingStateEventStore: ToggleFollowingStateEventStore

    /**
     * Assigned first thing in onCreate; every later binding access depends on that.
     */
    lateinit var binding: BalloonBinding

    /**
     * Builds the detail intent from the row's id as a string, its name and its department, and
     * passes null for the router's four remaining parameters.
     */
    override fun onColleagueClick(tallaDex: ColleagueItemProperty) {
        startActivity(
            legacyModuleRouter.createUserDetailIntentFromParams(
                tallaDex.userId.toString(),
                tallaDex.name,
                tallaDex.departmentName,
                null,
                null,
                null,
                null,
            ),
        )
    }

    override fun onColleagueMenuClick(tallaDex: ColleagueItemProperty) {
        // Passes the user id and the row's current isFollowing value; failures come back through
        // the event stream collected in onCreate.
        toggleFollowingStateActionCreator.execute(tallaDex.userId, tallaDex.isFollowing)
    }

    /**
     * The error view's action reloads from page 1, the same request as the initial load and the
     * middle message's button.
     */
    override fun createNavigationClickListener(): View.OnClickListener = View.OnClickListener {
        fetchTallaDexActionCreator.execute(PageNumber(1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view and binding must exist before the toolbar, messages and list below are
        // configured.
        binding = BindingUtil.setContentView(this, R.layout.follow_management_activity_following_colleague_list)

        binding.toolbar.setUpNavigation(R.drawable.ic_arrow_back) { finish() }
        // The menu item opens the colleague search screen on top of this one.
        binding.toolbar.addMenuItem(R.drawable.follow_management_ic_follow_colleagues, getString(R.string.follow_management_following_colleague_list_menu_title_follow_colleagues)) {
            startActivity(Intent(this, DepartmentColleagueSearchActivity::class.java))
        }

        // The top and bottom messages close the screen, while the middle one retries the page 1
        // load.
        binding.messageTop.setOnButtonClick { finish() }
        binding.messageBottom.setOnButtonClick { finish() }
        binding.messageMiddle.setOnButtonClick {
            fetchTallaDexActionCreator.execute(PageNumber(1))
        }

        // The controller and layout manager are attached before any data arrives, so the first
        // list state has somewhere to render.
        binding.list.setController(tallaDexEpoxyController)
        binding.list.setLayoutManager(LinearLayoutManager(this))
        // Scrolling the list hides the balloon.
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Runs on every scroll state change, including the return to idle, so the balloon is
            // dismissed at once in place of any pending delayed dismissal.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                dismissBalloonActionCreator.execute(BalloonDismissTiming.IMMEDIATE)
            }
        })

        // Requested before the observers are attached; LiveData hands its latest value to a new
        // observer once the owner is active, so an early result is not missed.
        fetchTallaDexActionCreator.execute(PageNumber(1))

        tallaDexScreenStateStore.state.observe(this) {
            // Only ListState carries rows; any other state leaves the controller's last data in
            // place, while the binding still switches panes.
            if (it is ColleaguesListState.ListState) tallaDexEpoxyController.setData(it)
        }
        // The layout's panes (list, progress, messages) follow the screen state.
        tallaDexScreenStateStore.state.observe(this) { binding.setState(it) }

        // Shows the balloon; its visibility flag, observed next, drives when it is dismissed.
        showBalloonActionCreator.execute()

        balloonVisibilityStateStore.state.observe(this) {
            // True schedules a delayed dismissal; false cancels any pending one, since the balloon
            // is already hidden.
            if (it) {
                dismissBalloonActionCreator.execute(BalloonDismissTiming.DELAY)
            } else {
                dismissBalloonActionCreator.cancel()
            }
        }

        // Fetched once per creation; the observed count is bound through toString, so zero shows
        // as "0".
        fetchFollowingCountAndRefreshCacheActionCreator.execute()
        fetchFollowingCountStateStore.state.observe(this) { count ->
            binding.setFollowingCount(count.toString())
        }

        // repeatOnLifecycle cancels the collection at onStop and restarts it at onStart, so no
        // dialog is opened while the activity is stopped.
        val events = toggleFollowingStateEventStore.events
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect {
                    when (it) {
                        ToggleFollowingStateError.NETWORK_ERROR -> {
                            showErrorDialog(this@TallaDexListActivity, com.welrerio.R.string.common_error_dialog_message_network)
                        }
                        ToggleFollowingStateError.UNKNOWN_ERROR -> {
                            showErrorDialog(this@TallaDexListActivity, com.welrerio.R.string.common_error_dialog_message_unknown)
                        }
                        ToggleFollowingStateError.NO_LICENSE_ERROR -> {
                            showErrorDialog(this@TallaDexListActivity, com.welrerio.R.string.common_error_dialog_message_no_license)
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A balloon that is still shown is dismissed after a delay.
        if (balloonVisibilityStateStore.state.value == true) {
            dismissBalloonActionCreator.execute(BalloonDismissTiming.DELAY)
        }
    }

    override fun onStop() {
        // Cancelled before super.onStop so no delayed dismissal fires while the screen is hidden.
        dismissBalloonActionCreator.cancel()
        super.onStop()
    }

    companion object {
        /**
         * The dialog cannot be cancelled by back or an outside tap; only the OK button closes it,
         * and that button does nothing else.
         */
        private fun showErrorDialog(
            activity: TallaDexListActivity,
            messageId: Int,
        ) {
            AlertDialog.Builder(activity)
                .setMessage(messageId)
                .setPositiveButton(com.welrerio.R.string.common_ok_text) { _, _ -> }
                .setCancelable(false)
                .show()
        }
    }
}
