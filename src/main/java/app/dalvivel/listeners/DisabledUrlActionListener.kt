/*
 * Routes one click to a screen or list model chosen by the integer type. The untyped listener must
 * be the class that type expects, or the cast throws ClassCastException. Types 0 to 4 are matched
 * explicitly, and any other value is treated as the notification model.
 */
package app.dalvivel.listeners

import android.view.View
import app.companylist.items.BaseCompanyItemModel
import app.department.follow.DepartmentListState
import app.home.SelectVirtualCardChannelDialog
import app.home.feed.InternalNewsModel
import com.welrerio.feature.companydetail.list.CompanyDetailListItemModel
import com.welrerio.feature.dalvivel.DepartmentSearchResultActivity
import notification.epoxy.DisabledVirtualCardUrlModel

/**
 * [type] 값에 따라 처리를 분기하는 클릭 리스너
 */
class DisabledUrlActionListener(val type: Int, val listener: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            // The click is dropped unless the store already holds a ListState. If so, the next
            // page is fetched using the activity's current searchText.
            0 -> (listener as DepartmentSearchResultActivity)
                    .departmentListScreenStateStore.state.value?.let { state ->
                        if (state is DepartmentListState.ListState) {
                            listener.fetchDepartmentListWithQueryActionCreator.execute(state.currentPage.next, listener.searchText)
                        }
                    }
            1 -> (listener as BaseCompanyItemModel).let { model ->
                model.listener.onColleagueClick(model.item)
            }
            // When latestNewsFetchActionCreator is null, the click does nothing.
            2 -> (listener as CompanyDetailListItemModel).latestNewsFetchActionCreator?.execute()
            3 -> {
                // The registration callback runs before the dialog closes.
                // dismissAllowingStateLoss lets the dismissal go through even after the host state
                // has been saved.
                val dialog = (listener as SelectVirtualCardChannelDialog)
                dialog.listener?.onVirtualCardRegistrationSelected()
                dialog.dismissAllowingStateLoss()
            }
            4 -> (listener as InternalNewsModel).let { model ->
                model.clickListener?.onInternalNews(model.news, model.position)
            }
            else -> (listener as DisabledVirtualCardUrlModel).let { model ->
                model.listener.onNotificationBody(model.notification)
            }
        }
    }
}
