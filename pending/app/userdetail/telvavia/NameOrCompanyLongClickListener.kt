package app.userdetail.telvavia

import android.view.View
import app.analytics.event.ActionDispatcher
import app.analytics.event.ClipboardItemType3
import app.analytics.event.ItemImpressionEvent
import app.analytics.event.PersonItemType
import app.analytics.event.SearchEvent3
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import com.welrerio.legacy.presentation.userdetail.UserDetailActivity

/**
 * kind picks the screen. 0 needs a UserDetailActivity and copies the name. Any other value needs a
 * PersonDetailActivity and copies the company name. A mismatch throws ClassCastException.
 */
class NameOrCompanyLongClickListener(
    private val target: androidx.appcompat.app.AppCompatActivity,
    private val kind: Int,
) : View.OnLongClickListener {
    /**
     * Both branches return true, so the long press is consumed even when nothing is copied.
     */
    override fun onLongClick(view: View): Boolean = when (kind) {
        0 -> {
            val presenter = (target as UserDetailActivity).presenter
            presenter.callRequester.dispatch(ItemImpressionEvent.OnUserDetailHeaderCopy(ClipboardItemType3.NAME))
            val name = presenter.dto.userName
            // A null name skips the copy, but the analytics event has already been sent.
            if (name != null) {
                presenter.activity.copyToClipboard(name)
            }
            true
        }
        else -> {
            val activity = target as PersonDetailActivity
            (activity.tracker as ActionDispatcher).dispatch(SearchEvent3.OnPersonDetailHeader(PersonItemType.COMPANY))
            val companyName = activity.personDetailViewModel.currentPerson?.companyName
            if (companyName != null) {
                activity.copyText(companyName)
            }
            true
        }
    }
}
