/*
 * Shows a department's colleagues in a paged list and lets the user follow or unfollow them all at
 * once or one at a time. onCreate wires the buttons, the list and the retry panes to injected
 * action creators, then renders whatever DepartmentDetailStore publishes. Two event streams are
 * turned into dialogs or snackbars: one for single-row toggle errors and one for bulk results.
 * Page 1 is requested at creation, later pages are requested from the scroll listener, and
 * department detail is fetched only on retry or when the loaded state asks for it.
 */
package com.welrerio.feature.dalvivel

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.BaseActivity
import com.welrerio.R
import com.welrerio.domain.entity.DepartmentId
import com.welrerio.feature.dalvivel.list.BulkFollowColleagueEpoxyController
import app.ui.binding.BulkFollowBinding
import errorview.ErrorEpoxyClickListener
import app.talladex.BulkFollowActionCreator
import app.talladex.BulkUnfollowActionCreator
import app.talladex.BulkFollowColleagueListActionCreator
import app.talladex.BulkFollowReducer
import app.talladex.FetchBulkFollowColleagueListActionCreator
import app.talladex.DepartmentDetailStore
import app.talladex.FetchDepartmentDetailActionCreator
import talladex.ToggleFollowingStateActionCreator
import talladex.ToggleFollowingStateEventStore
import followlist.FollowingColleagueItemClickListener
import app.department.follow.BulkFollowResult
import app.department.follow.ColleagueItemProperty
import app.department.follow.DepartmentFollowState
import followstate.ToggleErrorType
import javax.inject.Inject
import kotlinx.coroutines.launch
import lazyutil.lazyValue
import app.navigation2.PageNumber
import app.intent2.IntentFactoryImpl
import app.toolbar.ToolbarUtils
import viewutil.setThrottledClickListener
import app.ui.common.EndlessScrollListener
import app.ui.common.SnackbarHelper

class BulkFollowActivity : BaseActivity(), ErrorEpoxyClickListener,
    FollowingColleagueItemClickListener {

    companion object {
        const val INITIAL_VALUE = 0
    }

    @Inject
    lateinit var fetchBulkFollowColleagueListActionCreator: BulkFollowColleagueListActionCreator

    @Inject
    lateinit var fetchDepartmentDetailActionCreator: FetchDepartmentDetailActionCreator

    @Inject
    lateinit var bulkFollowActionCreator: BulkFollowActionCreator

    @Inject
    lateinit var bulkUnfollowActionCreator: BulkUnfollowActionCreator

    @Inject
    lateinit var colleagueListActionCreator: FetchBulkFollowColleagueListActionCreator

    @Inject
    lateinit var toggleFollowingStateActionCreator: ToggleFollowingStateActionCreator

    @Inject
    lateinit var bulkFollowColleagueScreenStateStore: DepartmentDetailStore

    @Inject
    lateinit var toggleFollowingStateEventStore: ToggleFollowingStateEventStore

    @Inject
    lateinit var bulkFollowColleagueEventStore: BulkFollowReducer

    @Inject
    lateinit var bulkFollowColleagueEpoxyController: BulkFollowColleagueEpoxyController

    @Inject
    lateinit var legacyModuleRouter: IntentFactoryImpl

    lateinit var binding: BulkFollowBinding

    /**
     * Read once from the launching intent. A missing intent or extra yields an empty id, and that
     * id is still passed to every fetch and bulk action below.
     */
    val departmentId: String by lazyValue {
        intent?.getStringExtra(IntentKeys.DEPARTMENT_ID).orEmpty()
    }

    /**
     * BaseActivity receives this listener, and a click reruns both initial fetches. The toolbar's
     * back arrow is set separately in onCreate to finish the screen.
     */
    override fun createNavigationClickListener(): View.OnClickListener =
        View.OnClickListener { fetchInitialData() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before the observer, the click wiring or showSnackbar touch binding,
        // since it is a lateinit property.
        binding = BulkFollowBinding.inflate(layoutInflater)
        ToolbarUtils.setNavigationClickAction(
            binding.toolbar,
            R.drawable.ic_arrow_back
        ) { finish() }

        binding.list.setController(bulkFollowColleagueEpoxyController)
        // Each bulk button only sends the department id. The success snackbar or error dialog for
        // the tap comes from the BulkFollowResult collector further down, not from this call.
        binding.bulkFollowButton.setThrottledClickListener(500) {
            bulkFollowActionCreator.execute(departmentId)
        }
        binding.bulkUnfollowButton.setThrottledClickListener(500) {
            bulkUnfollowActionCreator.execute(departmentId)
        }
        // The error pane retries the same two requests as the navigation listener, while the empty
        // pane simply closes the screen.
        binding.errorMessage.setOnButtonClick { fetchInitialData() }
        binding.emptyMessage.setOnButtonClick { finish() }
        setContentView(binding.root)

        // The observer is bound to this activity's lifecycle. The binding shows the pane of each
        // state; a loaded list also sets the title, the two bulk buttons and the rows.
        bulkFollowColleagueScreenStateStore.state.observe(this) { newState ->
            binding.setState(newState)
            when (newState) {
                is DepartmentFollowState.List -> {
                    val header = newState.departmentDetailViewProperty
                    // For a department named Sales with count 12, the title reads "Sales (12)".
                    binding.toolbar.title = "${header.name} (${header.count})"
                    binding.bulkFollowButton.isVisible = header.canBulkFollow
                    binding.bulkUnfollowButton.isVisible = header.canBulkUnFollow
                    // The controller receives the whole List state, not just its rows.
                    bulkFollowColleagueEpoxyController.setData(newState)
                    // Department detail is refetched only when the state asks for it.
                    if (newState.needReloadDepartmentDetail) {
                        fetchDepartmentDetailActionCreator.execute(DepartmentId(departmentId))
                    }
                }
                // Idle, closed and error states change only what binding.setState shows, so the
                // title and bulk buttons keep their last values.
                DepartmentFollowState.IdleState -> {}
                DepartmentFollowState.ClosedState -> {}
                DepartmentFollowState.ErrorState -> {}
            }
        }

        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED. It is cancelled on stop
            // and restarted on start, so no dialog is built while the screen is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                toggleFollowingStateEventStore.events.collect { errorType ->
                    when (errorType) {
                        ToggleErrorType.NETWORK_ERROR ->
                            showErrorDialog(R.string.common_error_dialog_message_network)
                        ToggleErrorType.UNKNOWN_ERROR ->
                            showErrorDialog(R.string.common_error_dialog_message_unknown)
                        ToggleErrorType.NO_LICENSE_ERROR ->
                            showErrorDialog(R.string.common_error_dialog_message_no_license)
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Both success results show a snackbar, and every failure result shows a blocking
                // dialog. TOO_MANY_REQUESTS has its own message, while the other failures reuse
                // the common ones.
                bulkFollowColleagueEventStore.events.collect { eventType ->
                    when (eventType) {
                        BulkFollowResult.SUCCESS_BULK_FOLLOW ->
                            showSnackbar(R.string.follow_management_bulk_follow_success_text)
                        BulkFollowResult.SUCCESS_BULK_UNFOLLOW ->
                            showSnackbar(R.string.follow_management_bulk_unfollow_success_text)
                        BulkFollowResult.NETWORK_ERROR ->
                            showErrorDialog(R.string.common_error_dialog_message_network)
                        BulkFollowResult.UNKNOWN_ERROR ->
                            showErrorDialog(R.string.common_error_dialog_message_unknown)
                        BulkFollowResult.NO_LICENSE_ERROR ->
                            showErrorDialog(R.string.common_error_dialog_message_no_license)
                        BulkFollowResult.TOO_MANY_REQUESTS ->
                            showErrorDialog(R.string.follow_management_too_many_request_bulk_follow_error_text)
                    }
                }
            }
        }

        binding.list.addOnScrollListener(object : EndlessScrollListener() {
            // Requests the following page only while the list reports more to load.
            override fun onLoadMore() {
                // The current value may be null or a non-list state, for example while idle or
                // after an error. The type check then makes the scroll event do nothing.
                with(bulkFollowColleagueScreenStateStore.state.value) {
                    if (this is DepartmentFollowState.List) {
                        // canLoadMore stops further page requests once the state reports no more
                        // data. The next page number is derived from the state's currentPage, not
                        // counted here.
                        if (canLoadMore) {
                            fetchBulkFollowColleagueListActionCreator.execute(currentPage.next(), departmentId)
                        }
                    }
                }
            }
        })

        // Only the colleague list is requested at creation. Department detail waits until a List
        // state sets needReloadDepartmentDetail.
        fetchBulkFollowColleagueListActionCreator.execute(PageNumber(1), departmentId)
    }

    override fun onColleagueClick(property: ColleagueItemProperty) {
        // The user id is converted to a string and passed with the name and department name; the
        // four remaining arguments are left null.
        val intent = legacyModuleRouter.createUserDetailIntentFromParams(
            property.userId.toString(),
            property.name,
            property.departmentName,
            null,
            null,
            null,
            null
        )

        startActivity(intent)
    }

    override fun onColleagueMenuClick(property: ColleagueItemProperty) {
        // Toggling is ignored unless the list is loaded. The row's current isFollowing value is
        // passed along, and any failure comes back through toggleFollowingStateEventStore.
        with(bulkFollowColleagueScreenStateStore.state.value) {
            if (this is DepartmentFollowState.List) {
                toggleFollowingStateActionCreator.execute(property.userId, property.isFollowing)
            }
        }
    }

    /**
     * Shared by the navigation listener and the error pane. It restarts the list from page 1 and
     * refreshes the header detail.
     */
    fun fetchInitialData() {
        fetchDepartmentDetailActionCreator.execute(DepartmentId(departmentId))
        fetchBulkFollowColleagueListActionCreator.execute(PageNumber(1), departmentId)
    }

    private fun showErrorDialog(@StringRes messageId: Int) {
        // Not cancelable, so only the OK button dismisses it, and that button has no action of its
        // own.
        AlertDialog.Builder(this)
            .setMessage(messageId)
            .setPositiveButton(R.string.common_ok_text, null)
            .setCancelable(false)
            .show()
    }

    private fun showSnackbar(@StringRes messageId: Int) {
        // Anchored on the list view, with 4000 passed as the display duration.
        SnackbarHelper.makeSnackbar(binding.list, getString(messageId), null, 4000).show()
    }
}
