/*
 * Builds a company list entry by wrapping the raw id in CompanyId and replacing a null name with
 * an empty string, so the entry always has a non-null name.
 */
package app.contacts.presentation

import app.contacts.presentation.FollowingTabViewProperty.ContentState.CompanyContactListShown.CompanyContactListEntry
import com.welrerio.domain.entity.CompanyId

class CompanyInfoFactoryImpl : CompanyInfoFactory {
    override fun createCompanyInfo(companyId: String, companyName: String?) = CompanyContactListEntry.Company(
        CompanyId(companyId),
        companyName.orEmpty(),
    )
}
