/*
 * Holds the display data for one draft row of a contact list, and reuses the OptionalText wrapper
 * from ContactListItemViewProperty for its three optional texts.
 */
package app.model.company

import com.welrerio.domain.constant.ContactType

data class ContactListDraftItemViewProperty(
    val _contactDraftId: String,
    val type: ContactType,
    val lastModifiedDateTimeText: String?,
    val _caption: String?,
    val obvaTecName: ContactListItemViewProperty.OptionalText,
    val obvaTecCompanyName: ContactListItemViewProperty.OptionalText,
    val obvaTecCount: ContactListItemViewProperty.OptionalText,
    val hasAttachment: Boolean,
    val isDividerVisible: Boolean,
)
