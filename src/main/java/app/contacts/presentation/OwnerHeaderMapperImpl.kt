/*
 * Builds owner headers from the owner's id and a label made of name and department.
 */
package app.contacts.presentation

import app.auth.UserId
import contact.model.ContactListItemOwner

class OwnerHeaderMapperImpl : OwnerHeaderMapper {

    override fun map(owner: ContactListItemOwner): FollowingTabViewProperty.ContentState.ColleagueContactListShown.ContactListEntry.OwnerHeader {
        // The raw id is wrapped in UserId, and an owner with name X and department Y gets the
        // label "X (Y)".
        return FollowingTabViewProperty.ContentState.ColleagueContactListShown.ContactListEntry.OwnerHeader(
            UserId(owner.id),
            "${owner.name} (${owner.departmentName})"
        )
    }
}
