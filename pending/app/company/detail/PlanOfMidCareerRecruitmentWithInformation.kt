package app.company.detail

import app.common.Option
import app.companydetail2.DataSourceInfo

/**
 * Display strings for one mid-career plan; info is an Option and may be absent.
 */
data class PlanOfMidCareerRecruitmentWithInformation(
    val title: String,
    val category: String,
    val numberOfRecruits: String,
    val copyText: String,
    val info: Option<DataSourceInfo>
)
