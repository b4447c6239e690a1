/*
 * Holds one company's profile as a value with no logic of its own: securities listing,
 * shareholders, business partners, workforce, recruitment plans and results, and period and
 * business-structure figures.
 */
package com.welrerio.domain.entity

import java.util.Date

/**
 * Every property is nullable but has no default, so each caller must pass all of them, using null
 * where a value is unknown; the generated equals, hashCode and copy cover every property.
 */
data class DcdCompanyInfo(
    val securityCode: String?,
    val securityMarkets: List<String>?,
    val numberOfShareholders: Int?,
    val shareholders: List<Shareholder>?,
    val planToGoPublic: String?,
    val plannedYearToGoPublic: Int?,
    val correspondentBankNames: List<String>?,
    val suppliers: List<String>?,
    val salesDestinations: List<String>?,
    val averageAge: Float?,
    val averageEmployeeIncome: Int?,
    val hasSanatorium: Boolean?,
    val hasDormitory: Boolean?,
    val numberOfDaysOffPerYear: Int?,
    val plannedYearOfNewGraduateRecruitment: Int?,
    val plannedNewRecruitmentCategoryNames: List<String>?,
    val plannedNumberOfNewGraduateRecruitments: String?,
    val recruitmentSummaryFiscalYear: Int?,
    val recruitmentDetails: List<RecruitmentDetail>?,
    val plannedYearOfMidCareerRecruitment: Int?,
    val plannedMidCareerRecruitmentCategoryNames: List<String>?,
    val plannedNumberOfMidCareerRecruitments: String?,
    val fiscalYearOfMidCareerRecruitment: Int?,
    val midCareerRecruitmentDetails: List<MidCareerRecruitmentDetail>?,
    val updatedAt: Date?,
    val periodResults: List<PeriodResults>?,
    val businessStructures: List<BusinessStructures>?
)
