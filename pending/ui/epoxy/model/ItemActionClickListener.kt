package ui.epoxy.model

import android.view.View
import app.analytics.event.AppScreenEvents
import app.finance.format.FinanceInfoChildValueItem
import com.welrerio.domain.entity.Contact
import contactdetail.ContactFragment
import feature.invitationimport.ContactViewHolder
import persondetail.contactlist.ui.ContactListAction

/**
 * As in ItemClickListener, `kind` selects the branch and fixes the required types of `target` and
 * `data`. A mismatch throws ClassCastException on click.
 */
internal class ItemActionClickListener(
    private val target: Any,
    private val kind: Int,
    private val data: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val member = target as TrackedActionItemModel
                val data = data as FinanceInfoChildValueItem.DisplayTextData.PlainDisplayText
                val tracker = member.tracker
                tracker.track(AppScreenEvents(2))
                member.listener.onTelClick(data.value.toString())
            }

            1 -> {
                val model = target as ContactFragment
                model.listener.onAttachmentClick(data as Contact.Attachment)
            }

            else -> {
                val target = target as ContactViewHolder
                // The checkbox is toggled before the action is invoked.
                target.binding.check.toggle()
                (data as ContactListAction).invoke()
            }
        }
    }
}
