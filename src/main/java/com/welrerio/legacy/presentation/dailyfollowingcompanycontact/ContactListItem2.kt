package com.welrerio.legacy.presentation.dailyfollowingcompanycontact

import app.model.company.MelviLixContactListItemViewProperty
import app.model2.CompanyName
import com.welrerio.domain.entity.CompanyId

/**
 * Rows of the followed company's contact list: a header per company, one row per contact, and the
 * loading row kept last while a page loads.
 */
sealed class ContactListItem2 {
    data class CompanyHeader(val companyId: CompanyId, val companyName: CompanyName) : ContactListItem2()

    data class Contact2(val viewProperty: MelviLixContactListItemViewProperty) : ContactListItem2()

    object Placeholder : ContactListItem2()
}
