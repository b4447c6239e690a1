package actions

import analytics.ActionEvent
import analytics.AnalyticsTracker
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import appinfo.AppInfo
import com.welrerio.domain.entity.OutgoingHistoryId
import com.welrerio.domain.entity.SearchQuery
import com.welrerio.feature.advancedsearch.AdvancedSearchResultActivity
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.feature.dalvivel.DepartmentSearchResultActivity
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.main.home.HomeSwipeRefreshLayout
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.notification.ixvenor.IxveNorListActivity
import com.welrerio.feature.persondetail.relateduserlist.RelatedUserListActivity
import com.welrerio.feature.signin.passwordreset.NewPasswordSetActivity
import com.welrerio.feature.virtualcard.main.qrcode.QrCodeFragment
import com.welrerio.feature.virtualcard.registration.digitization.camera.VirtualCardSimpleCameraFragment
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import detail.DetailFragment
import app.ui.common.ProgressDialogController
import app.error.ErrorRetryPresenter
import app.handlers.searchContactDetailCoroutine
import kotlinx.coroutines.launch
import app.navigation2.PageNumber
import org.koin.core.parameter.parametersOf
import virtualcard.exchangehistory.VirtualCardExchangeHistoryFragment as OutgoingHistoryFragment

// Zero-argument callback that runs the action selected by [kind] against [target].
class MultiActionFunction(val kind: Int, val target: Any?) : () -> Any? {
    /**
     * The cast in each branch must match kind, or a ClassCastException is thrown. Any kind outside
     * 0..16, negatives included, takes the else branch and needs an ErrorRetryPresenter.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> parametersOf((target as NewPasswordSetActivity).passwordSetViewModel.formState.value.token)
            // A missing extra throws here, since null cannot be cast to the non-null SearchQuery.
            1 -> (target as AdvancedSearchResultActivity).intent.getSerializableExtra("key.search.query") as SearchQuery
            2 -> {
                val activity = target as ContactDetailActivity
                // The coroutine runs in the activity's lifecycleScope, so it is cancelled when the
                // activity is destroyed. The Job is not returned, so callers cannot cancel it.
                activity.lifecycleScope.launch { activity.searchContactDetailCoroutine() }
                Unit
            }
            3 -> parametersOf((target as MessageThreadActivity).threadArgs().threadId)
            4 -> {
                val activity = target as ContactEditActivity
                val state = ContactEditActivity.editingStateOf(activity.contactEditStateAndEventStore)
                // Focus moves only while the store holds an editing state. Otherwise this branch
                // does nothing.
                if (state != null) {
                    ContactEditActivity.moveFocus(activity, state, ContactEditActivity.FocusPosition.END)
                }
                Unit
            }
            5 -> {
                val activity = target as DepartmentSearchResultActivity
                activity.fetchDepartmentListWithQueryActionCreator.execute(PageNumber(1), activity.searchText)
                Unit
            }
            6 -> parametersOf((target as DetailFragment).args().id)
            7 -> {
                val fragment = target as VirtualCardSimpleCameraFragment
                ProgressDialogController(fragment.requireContext(), fragment)
            }
            // An absent or wrongly typed bundle entry yields a default OutgoingHistoryId instead
            // of throwing.
            8 -> (target as OutgoingHistoryFragment).arguments?.getSerializable("BUNDLE_KEY_OUTGOING_HISTORY_ID") as? OutgoingHistoryId ?: OutgoingHistoryId()
            9 -> {
                // Collects the direct RecyclerView children of the layout.
                val layout = target as HomeSwipeRefreshLayout
                val list = ArrayList<RecyclerView>()
                // RecyclerViews nested deeper are not found. With none present, an empty list is
                // passed on.
                for (i in 0 until layout.childCount) {
                    val view = layout.getChildAt(i) as? RecyclerView
                    if (view != null) {
                        list.add(view)
                    }
                }
                // The nullable cast lets a null result through as null.
                list.firstOrNull() as RecyclerView?
            }
            10 -> {
                val activity = target as PersonDetailActivity
                ProgressDialogController(activity, activity)
            }
            11 -> {
                (target as QrCodeFragment).retry()
                Unit
            }
            12 -> {
                (target as RelatedUserListActivity).finish()
                Unit
            }
            13 -> {
                (target as AnalyticsTracker).track(ActionEvent(0))
                Unit
            }
            // A missing extra throws IllegalArgumentException rather than yielding an empty list.
            14 -> (target as IxveNorListActivity).intent.getStringArrayListExtra("KEY_BIZ_CARD_IDS") ?: throw IllegalArgumentException("Required value was null.")
            15 -> (target as AppInfo).userAgent
            16 -> {
                val activity = target as MainActivity
                MainActivity.DrawerToggle(activity, activity.drawerLayout(), activity.binding.toolbar)
            }
            else -> {
                val fragment = (target as ErrorRetryPresenter).view
                // The method reference binds to the presenter returned at this moment. A presenter
                // swapped in later is not the one called on retry.
                fragment.errorHandler.showRetry(fragment.presenter::onRetryButtonClick)
                Unit
            }
        }
    }
}
