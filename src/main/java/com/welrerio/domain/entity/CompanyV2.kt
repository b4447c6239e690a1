package com.welrerio.domain.entity

import app.navigation2.PostalAddress

/**
 * 企業 Value Object.
 */
data class CompanyV2(
    val welrerioOrganizationCode: WelrerioOrganizationCode,
    val companyId: CompanyId?,
    val corporateNumber: CompanyDetailField?,
    val name: String,
    val url: CompanyDetailField?,
    val headline: CompanyDetailField?,
    val `abstract`: CompanyDetailField?,
    val phoneNumber: CompanyDetailField?,
    val postalCode: CompanyDetailField?,
    val location: CompanyDetailField?,
    val legalPersonalityName: CompanyDetailField?,
    val currentPeriodResultFiscalMonth: CompanyDetailField?,
    val representativeName: CompanyDetailField?,
    val representativeKanaName: CompanyDetailField?,
    val companyKeywords: List<CompanyDetailField>?,
    val categoryGroups: List<CompanyCategoryGroup>?,
    /** 企業メモ */
    val memo: String?,
    val companyViewerLink: String,
    /** 企業をフォロー可能か */
    val canFollow: Boolean,
    /** 企業フォロー状態 */
    val isFollowing: Boolean,
    val tdbCompanyInfo: TdbCompanyInfoV2?,
    val dcdCompanyInfo: DcdCompanyInfo?,
    val opportunitySetting: OpportunitySetting?,
    val riskAssessmentInfo: RiskAssessmentInfo?,
    val financeAndPerformance: FinanceAndPerformance?,
) {
    // 郵便番号と所在地から組み立てた住所
    val companyAddress: PostalAddress = PostalAddress(
        postalCode?.fieldValue,
        location?.fieldValue,
    )
}
