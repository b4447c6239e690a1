package app.companydetail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.company.detail.ResultOfMidCareerRecruitment
import companyinfo.MidCareerRecruitmentResult

/**
 * The slot body of one mid-career recruitment result: the gap and table of [recruitmentSlotContent]
 * for its rows and total. The result carries no info page, so the table's url is empty.
 */
@Composable
fun ColumnScope.RecruitmentSlotContent(result: ResultOfMidCareerRecruitment) {
    recruitmentSlotContent(
        MidCareerRecruitmentResult(result.data, result.numberOfRecruits, ""),
    ).invoke(this)
}
