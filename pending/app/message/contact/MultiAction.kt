package app.message.contact

import com.welrerio.feature.contactdetail.contactedit.attachmentlist.ContactAttachmentsEpoxyController
import com.welrerio.feature.persondetail.contactlist.PersonContactListActivity
import app.contact.viewstate.AttachmentState
import app.contact.ContactEditCallerScreenName
import app.companydetail.ui.CompanyFamiliarUserItem
import persondetail.contactlist.ui.PersonContactListAdapter
import personcontact.list.PersonContactListItemViewProperty
import app.chat.history.MentionedTelvaVia
import app.companydetail.ui.ListItem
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
                val dep = (argument as CompanyFamiliarUserItem).departmentName
                (target as (String) -> Unit).invoke(dep)
                return Unit
            }
            3 -> {
                val activity: PersonContactListActivity = (target as PersonContactListAdapter).listener
                val model = argument as PersonContactListItemViewProperty
                val contractList = activity.presenter
                val contact = model.personContact
                // Contacts owned by the signed-in user send the my-contact tap; others send
                // DetailScreenTapEvents(4).
                if (contact.owner.userId == activity.meRepository.getMeNonNull().user.id) {
                    contractList.navigator.track(ContactTapEvent2.TapContactOnMyContact)
                } else {
                    contractList.navigator.track(DetailScreenTapEvents(4))
                }
                val id = contact.id
                // Tracking is sent before the detail screen opens; its result returns with request
                // code 2.
                contractList.activity.startActivityForResult(
                    contractList.activity.contactDetailModuleRouter
                        .contactDetailIntent(id, ContactEditCallerScreenName.PersonContactList),
                    2
                )
                return Unit
            }
            else -> {
                (target as (ListItem) -> Unit).invoke(argument as ListItem)
                return Unit
            }
        }
    }
}
