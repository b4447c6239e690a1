package app.contacts.presentation

import app.contacts.presentation.FollowingTabViewProperty.ContentState.CompanyContactListShown.CompanyContactListEntry

/**
 * Builds the company entry; the company name may be null here.
 */
interface CompanyInfoFactory {
    fun createCompanyInfo(companyId: String, companyName: String?): CompanyContactListEntry.CompanyItem
}
