package app.dalvivel.listeners

import android.content.Intent
import android.view.View
import app.companydetail4.CompanyFamiliarUserItemViewProperty
import app.contact.reply.ContactActionListener
import app.profile.model.ViewState
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.ContactMentionableTelvaVia
import com.welrerio.feature.dalvivel.DepartmentColleagueSearchActivity
import com.welrerio.feature.dalvivel.DepartmentSearchResultActivity
import com.welrerio.legacy.presentation.userdetail.UserSummaryAdapter
import companydetail.ui.UserListAdapter

/**
 * [type] 값에 따라 처리를 분기하는 클릭 리스너
 */
class SeeMoreItemModel(
        val listener: Any,
        val type: Int,
        val data: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Each type needs a listener and data of the classes cast below, or the click throws
        // ClassCastException. Any type other than 0, 1 or 2 takes the contact branch.
        when (type) {
            // The activity is both the caller and the Intent's Context, and data becomes the
            // KEY_QUERY extra.
            0 -> (listener as DepartmentColleagueSearchActivity)
                    .startActivity(Intent(listener, DepartmentSearchResultActivity::class.java)
                            .putExtra("KEY_QUERY", data as String))
            1 -> (listener as UserListAdapter.UserClickListener)
                    .onUserClick((data as CompanyFamiliarUserItemViewProperty).onClickResource)
            2 -> (listener as UserSummaryAdapter.UserSummaryListener)
                    .onUserClick((data as ViewState.Registered).userId)
            else -> (listener as ContactActionListener)
                    .onTelvaViaClick(TelvaViaId((data as ContactMentionableTelvaVia).id))
        }
    }
}
