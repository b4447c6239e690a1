package notification.epoxy

import android.view.View
import app.analytics.event.TapDetailEvent
import app.career.CareerMapper
import app.companyinfo2.CompanyInfoViewState
import app.contact.reply.ContactActionListener
import app.contact.view.ContactMessageViewProperty
import app.companydetail4.ShareDialogFragment
import app.ids.IdHolder
import app.ui.binding2.NotificationUserCompactBinding
import app.util3.TaggedLambda
import com.welrerio.domain.entity.UserId
import com.welrerio.feature.companydetail.CompanyDetailActivity

/**
 * Each action needs its own target and data types. 0 needs VirtualCardUpdatedByDigitizationModel
 * and the compact binding. 1 needs TaggedLambda and IdProvider. 2 needs ContactActionListener and
 * ContactMessageViewProperty. Any other value needs CompanyDetailActivity and HeaderViewProperty.
 * A wrong pair throws ClassCastException.
 */
class NotificationActionClickListener(private val target: Any, private val action: Int, private val data: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> (target as VirtualCardUpdatedByDigitizationModel).let { m ->
                (data as NotificationUserCompactBinding).apply {
                    CareerMapper.applyReadState(m, root, true)
                    m.listener.onVirtualCardUpdatedByDigitization(m.notification)
                }
            }
            1 -> (target as TaggedLambda).invoke((data as IdHolder.IdProvider).provideId())
            // After the first cast, data is smart-cast, so author.name is read without a second
            // cast.
            2 -> (target as ContactActionListener).onUserClick(
                (data as ContactMessageViewProperty).author.let { author -> UserId(author.userId) },
                data.author.name
            )
            else -> (target as CompanyDetailActivity).let { a ->
                a.tracker.track(TapDetailEvent(1))
                (data as CompanyInfoViewState.LoadedState.HeaderViewProperty).let { h ->
                    ShareDialogFragment.newInstance(h.shareText, h.viewerLink)
                        .showNow(a.supportFragmentManager, "companyDetail")
                }
            }
        }
    }
}
