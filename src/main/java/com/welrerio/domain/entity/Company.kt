package com.welrerio.domain.entity

import app.navigation2.PostalAddress

import java.io.Serializable

import com.squareup.moshi.Json as q_2

data class Company(
    val id: CompanyId,
    val name: String,
    private val postalCode: String?,
    private val location: String?,
    val url: String? = null,
    val memo: String? = null,
    @q_2(name = "companyKeywords")
    val keywords: List<String>? = null,
    val categoryGroups: List<CompanyCategoryGroup>? = null,
    val tdbCompanyInfo: TdbCompanyInfo?,
    val opportunitySetting: OpportunitySetting?,
    val riskAssessmentInfo: RiskAssessmentInfo?,
    val financeAndPerformance: FinanceAndPerformance?,
    val companyViewerLink: String,
    val canFollow: Boolean,
    val isFollowing: Boolean
) : Serializable {
    /**
     * Built anew on each read from the private postalCode and location, either of which may be
     * null. Being outside the constructor, it is left out of equals, hashCode and copy.
     */
    val companyAddress: PostalAddress
        get() = PostalAddress(postalCode, location)
}
