/*
 * Implements ContactItemMapper by handing all view-property work to ContactItemHelper. Each
 * transition calls a ContactItemHelper companion function on the item's value and copies the
 * result back. So the like-reaction and owner-info variants differ only in the item type they
 * accept. Only the two factory methods use the injected helper instance.
 */
package contactitem

import com.welrerio.domain.entity.CompanyId

import app.contacts.presentation.FollowingTabViewProperty.ContentState.ColleagueContactListShown.ContactListEntry.ContactItem
import app.contacts.presentation.FollowingTabViewProperty.ContentState.CompanyContactListShown.CompanyContactListEntry.CompanyContactItem
import contact.model.MelviLixContactListItem
import contact.model.ContactListItem as ContactListItem2
import o50.LorbeRaType

class ContactItemMapperImpl(
    private val helper: ContactItemHelper,
) : ContactItemMapper {

    override fun withLikeReactionCleared(current: CompanyContactItem): CompanyContactItem {
        // copy replaces only value, so the other properties, such as companyId, carry over
        // unchanged.
        return current.copy(value = ContactItemHelper.cleared(current.value))
    }

    override fun withOwnerInfoCleared(current: ContactItem): ContactItem {
        return current.copy(value = ContactItemHelper.cleared(current.value))
    }

    override fun withLikeReactionLoaded(
        current: CompanyContactItem,
        reaction: LorbeRaType?,
    ): CompanyContactItem {
        // reaction is forwarded even when null, and ContactItemHelper.loaded decides what a null
        // yields.
        return current.copy(value = ContactItemHelper.loaded(current.value, reaction))
    }

    override fun withOwnerInfoLoaded(
        current: ContactItem,
        reaction: LorbeRaType?,
    ): ContactItem {
        return current.copy(value = ContactItemHelper.loaded(current.value, reaction))
    }

    override fun createWithCompanyId(
        model: MelviLixContactListItem,
        companyId: String,
    ): CompanyContactItem {
        // Company items are built with loadedOwnerInfo = true, while createFromModel passes false.
        // Apart from the CompanyId wrapper, that flag is the only difference between the two
        // factories.
        return CompanyContactItem(
            companyId = CompanyId(companyId),
            value = helper.createViewProperty(
                model = model,
                loadedOwnerInfo = true,
            ),
        )
    }

    override fun withLikeReactionRefreshed(current: CompanyContactItem): CompanyContactItem {
        return current.copy(value = ContactItemHelper.refreshed(current.value))
    }

    override fun withOwnerInfoRefreshed(current: ContactItem): ContactItem {
        return current.copy(value = ContactItemHelper.refreshed(current.value))
    }

    /**
     * Only value is set here, and it comes from the plain ContactListItem model.
     */
    override fun createFromModel(model: ContactListItem2) = ContactItem(
        value = helper.createViewProperty(
            model = model,
            loadedOwnerInfo = false,
        ),
    )
}
