package companyinfo

import app.company.detail.ResultOfMidCareerRecruitmentTableItem

/**
 * The mid-career recruitment table the company detail shows: one row per category, the total, and
 * the page the info button opens.
 */
data class MidCareerRecruitmentResult(
    val items: List<ResultOfMidCareerRecruitmentTableItem>,
    val totalNumberOfRecruits: String,
    val url: String
)
