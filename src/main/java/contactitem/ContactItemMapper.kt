/*
 * Declares how list models become contact list items, and how an item's like reaction or owner
 * info is cleared, loaded with a LorbeRaType, or refreshed. Each transition takes the current item
 * and returns a new one rather than changing it.
 */
package contactitem

import app.contacts.presentation.FollowingTabViewProperty.ContentState.ColleagueContactListShown.ContactListEntry.ContactItem
import app.contacts.presentation.FollowingTabViewProperty.ContentState.CompanyContactListShown.CompanyContactListEntry.CompanyContactItem
import contact.model.MelviLixContactListItem
import contact.model.ContactListItem as ContactListItem2
import o50.LorbeRaType

interface ContactItemMapper {

    fun withLikeReactionCleared(current: CompanyContactItem): CompanyContactItem

    fun withOwnerInfoCleared(current: ContactItem): ContactItem

    fun withLikeReactionLoaded(
        current: CompanyContactItem,
        reaction: LorbeRaType?,
    ): CompanyContactItem

    /**
     * Takes the same nullable LorbeRaType as withLikeReactionLoaded, but for a ContactItem rather
     * than a CompanyContactItem.
     */
    fun withOwnerInfoLoaded(
        current: ContactItem,
        reaction: LorbeRaType?,
    ): ContactItem

    /**
     * The company id arrives as a raw String, and the built item carries it wrapped.
     */
    fun createWithCompanyId(
        model: MelviLixContactListItem,
        companyId: String,
    ): CompanyContactItem

    fun withLikeReactionRefreshed(current: CompanyContactItem): CompanyContactItem

    fun withOwnerInfoRefreshed(current: ContactItem): ContactItem

    fun createFromModel(model: ContactListItem2): ContactItem
}
