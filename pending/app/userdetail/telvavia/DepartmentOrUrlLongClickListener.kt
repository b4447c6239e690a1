package app.userdetail.telvavia

import android.view.View
import app.analytics.event.ActionDispatcher
import app.analytics.event.ClipboardItemType
import app.analytics.event.ClipboardItemType3
import app.analytics.event.ContactActionEvent
import app.analytics.event.ItemImpressionEvent
import base.BaseActivity
import com.welrerio.feature.companydetail.CompanyInformationActivity
import com.welrerio.legacy.presentation.userdetail.UserDetailActivity

/**
 * kind 0 needs a UserDetailActivity and copies the department. Any other kind needs a
 * CompanyInformationActivity and copies the company URL.
 */
class DepartmentOrUrlLongClickListener(
    private val target: BaseActivity,
    private val kind: Int,
) : View.OnLongClickListener {
    /**
     * Returns true in both branches, so the view's default long-click handling never runs.
     */
    override fun onLongClick(view: View?): Boolean = when (kind) {
        0 -> {
            val presenter = (target as UserDetailActivity).presenter
            presenter.callRequester.dispatch(ItemImpressionEvent.OnUserDetailHeaderCopy(ClipboardItemType3.DEPARTMENT))
            val department = presenter.dto.userDepartment
            if (department != null) {
                presenter.activity.copyToClipboard(department)
            }
            true
        }
        else -> {
            val activity = target as CompanyInformationActivity
            (activity.tracker as ActionDispatcher).dispatch(ContactActionEvent(ClipboardItemType.URL))
            activity.copyToClipboard(activity.company.url)
            true
        }
    }
}
