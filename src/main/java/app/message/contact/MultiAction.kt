package app.message.contact

import com.welrerio.feature.contactdetail.contactedit.attachmentlist.ContactAttachmentsEpoxyController
import com.welrerio.feature.persondetail.contactlist.PersonContactListActivity
import app.contact.viewstate.AttachmentState
import app.contact.ContactEditCallerScreenName
import app.companydetail.ui.CompanyDetailState
import persondetail.contactlist.ui.ContactListAdapter
import personcontact.list.PersonContactListItemViewProperty
import app.chat.history.MentionedTelvaVia
import app.companydetail.ui.ListItemViewProperty
import app.analytics.event.ContactTapEvent2
import app.analytics.event.DetailScreenTapEvents

/**
 * target and argument must match the types for each kind, or the casts throw ClassCastException.
 */
class MultiAction(val target: Any, val kind: Int, val argument: Any) : () -> Any? {
    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                val id = (argument as MentionedTelvaVia).id
                (target as (String) -> Unit).invoke(id)
                return Unit
            }
            1 -> {
                val state = argument as AttachmentState
                // Returns whatever the attachment click handler returns.
                return ContactAttachmentsEpoxyController.handleAttachmentClick(target as ContactAttachmentsEpoxyController.AttachmentClickListener, state)
            }
            2 -> {
                val dep = (argument as CompanyDetailState).department
                (target as (String) -> Unit).invoke(dep)
                return Unit
            }
            3 -> {
                val activity: PersonContactListActivity = (target as ContactListAdapter).activity
                val model = argument as PersonContactListItemViewProperty
                val contractList = activity.presenter
                val contact = model.personContact
                // Contacts owned by the signed-in user send ContactTapEvent2(1); others send
                // DetailScreenTapEvents(4).
                if (contact.getOwner().getUserId() == contractList.scope.getSession().getUser().getId()) {
                    contractList.eventTracker.send(ContactTapEvent2(1))
                } else {
                    contractList.eventTracker.send(DetailScreenTapEvents(4))
                }
                val id = contact.getId()
                // Tracking is sent before the detail screen opens; its result returns with request
                // code 2.
                contractList.activity.startActivityForResult(
                    contractList.activity.contactDetailModuleRouter
                        .createIntent(id, ContactEditCallerScreenName.PersonContactList),
                    2
                )
                return Unit
            }
            else -> {
                (target as (ListItemViewProperty) -> Unit).invoke(argument as ListItemViewProperty)
                return Unit
            }
        }
    }
}
