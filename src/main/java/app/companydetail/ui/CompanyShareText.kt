/*
 * Holds a company's name, address, optional URL, keywords, category groups and memo, plus a
 * Japan-contract flag, as one immutable value.
 */
package app.companydetail.ui

import app.navigation2.PostalAddress
import com.welrerio.domain.entity.CompanyCategoryGroup

data class CompanyShareText(
    val companyName: String,
    val companyAddress: PostalAddress,
    val url: String?,
    val companyKeywords: ArrayList<*>?,
    val companyCategoryGroups: List<CompanyCategoryGroup>?,
    val memo: String?,
    val isContractCountryJapan: Boolean,
)
