package com.welrerio.domain.entity

import app.navigation2.PostalAddress

import java.io.Serializable

import com.squareup.moshi.Json

data class Company(
    val id: CompanyId,
    val name: String,
    private val postalCode: String?,
    private val location: String?,
    val url: String? = null,
    val memo: String? = null,
    @Json(name = "companyKeywords")
    val keywords: List<String>? = null,
    val categoryGroups: List<CompanyCategoryGroup>? = null,
    val tdbCompanyInfo: TdbCompanyInfo?,
    val opportunitySetting: OpportunitySetting?,
    val riskAssessmentInfo: RiskAssessmentInfo?,
    val financeAndPerformance: FinanceAndPerformance?,
    val companyViewerLink: String,
    val canFollow: Boolean,
    val isFollowing: Boolean,
    // The company's own descriptions and links shown on the company information screen; the API
    // may send them, so each is null when absent.
    val email: String? = null,
    val matterProfile: String? = null,
    val matterIr: String? = null,
    val localSystemCategory: String? = null,
    val category: String? = null,
    val welrerioUrl: String? = null,
    val hrNabiUrl: String? = null,
    val hrNabiRecruitmentsUrl: String? = null,
    val matterTransition: String? = null,
    val matterCompetition: String? = null,
    val matterCompetitiveAdvantage: String? = null,
    val matterFate: String? = null,
    val matterProblem: String? = null
) : Serializable {
    /**
     * The postal code and location on one line, or null when both are missing.
     */
    val address: String?
        get() = listOfNotNull(postalCode, location).filter { it.isNotBlank() }
            .joinToString(" ").ifEmpty { null }

    /**
     * Built anew on each read from the private postalCode and location, either of which may be
     * null. Being outside the constructor, it is left out of equals, hashCode and copy.
     */
    val companyAddress: PostalAddress
        get() = PostalAddress(postalCode, location)
}
