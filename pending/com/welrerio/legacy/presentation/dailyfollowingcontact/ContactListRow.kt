package com.welrerio.legacy.presentation.dailyfollowingcontact

import com.welrerio.domain.entity.ContactListItemOwner
import app.model.company.ContactListItemViewProperty

/**
 * The row kinds the list renders: an owner header, a contact row, or a placeholder.
 */
internal sealed class ContactListRow {

    data class OwnerHeader(
        val owner: ContactListItemOwner,
        val colleagueName: String,
    ) : ContactListRow()

    data class Contact(
        val viewProperty: ContactListItemViewProperty,
    ) : ContactListRow()

    object PlaceholderRow : ContactListRow()

}
