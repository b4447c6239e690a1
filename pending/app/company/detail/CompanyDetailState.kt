package app.company.detail

import app.common.Option
import app.company.detail2.InfoRowState

/**
 * Sealed, so an exhaustive when must handle both ContentShown and Empty.
 */
sealed interface CompanyDetailState {

    /**
     * Every section is an Option, so each can be absent independently of the others.
     */
    data class ContentShown(
        val averageAge: Option<InfoRowState>,
        val averageEmployeeIncome: Option<InfoRowState>,
        val hasSanatorium: Option<InfoRowState>,
        val hasDormitory: Option<InfoRowState>,
        val numberOfDaysOffPerYear: Option<InfoRowState>,
        val planOfNewGraduateRecruitment: Option<PlanOfNewGraduateRecruitmentWithInformation>,
        val resultOfNewGraduateRecruitment: Option<ItemSection>,
        val planOfMidCareerRecruitment: Option<PlanOfMidCareerRecruitmentWithInformation>,
        val resultOfMidCareerRecruitment: Option<BulkResignedNotificationModel>
    ) : CompanyDetailState

    object Empty : CompanyDetailState
}
