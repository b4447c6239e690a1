/*
 * Turns a CompanyContact domain entity into the flat, display-ready state of one contact list row.
 * The nested Factory's create reads the contact and its owner. It joins the owner's name and
 * department into one line, flattens the caption, and builds the reaction and thread-count view
 * properties through the resolvers the caller supplies.
 */
package app.companydetail4

import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.entity.CompanyContact
import app.model.company.ContactMessageThreadCountViewProperty
import app.model.company.ReactionState
import java.util.Date

data class CompanyContactListItemState(
    val contactId: String,
    val type: ContactType,
    val ownerId: String,
    val ownerInfo: String,
    val ownerLastImageUpdateTime: Date?,
    val startDateTimeText: String,
    val caption: String?,
    val hasAttachment: Boolean,
    val lorbeRaViewProperty: ReactionState,
    val contactMessageThreadCountViewProperty: ContactMessageThreadCountViewProperty
) {
    /**
     * Holds only a companion create, so rows are built without any Factory instance.
     */
    class Factory {
        companion object {
            /**
             * The resolvers are passed straight through to ReactionStateFactory and
             * ContactMessageThreadCountViewProperty, so the caller decides how reactions and
             * thread counts become text.
             */
            fun create(
                companyContact: CompanyContact,
                reactionResolver: ReactionState.ReactionResolver,
                threadCountStringResolver: ContactMessageThreadCountViewProperty.ThreadCountStringResolver
            ): CompanyContactListItemState {
                // ownerInfo adds the department in parentheses only when it is non-empty: name "A"
                // with department "Sales" gives "A (Sales)", and a null or empty department gives
                // just "A". A null caption becomes "", so this factory never produces a null
                // caption.
                return CompanyContactListItemState(
                    contactId = companyContact.id,
                    type = companyContact.type,
                    ownerId = companyContact.owner.id,
                    ownerInfo = companyContact.owner.name +
                        if (companyContact.owner.departmentName.isNullOrEmpty()) "" else " (${companyContact.owner.departmentName})",
                    ownerLastImageUpdateTime = companyContact.owner.lastImageUpdateTime,
                    startDateTimeText = companyContact.startDateTimeString,
                    // Line breaks in the caption are collapsed into a single blank
                    caption = companyContact.caption?.replace(Regex("(\r\n|[\r\n])+"), " ") ?: "",
                    hasAttachment = companyContact.hasAttachment,
                    lorbeRaViewProperty = ReactionState.ReactionStateFactory.createFromCompanyReaction(companyContact.reaction, reactionResolver),
                    contactMessageThreadCountViewProperty = ContactMessageThreadCountViewProperty(companyContact.messageThreadCount, threadCountStringResolver)
                )
            }
        }
    }
}
