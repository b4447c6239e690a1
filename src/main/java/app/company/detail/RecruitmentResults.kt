package app.company.detail

import app.common.Option
import app.companydetail2.DataSourceInfo

/**
 * 新卒採用結果のテーブル行データ
 */
data class RecruitmentTableItem(
    val recruitmentCategoryName: String,
    val educationalBackgroundName: String,
    val numberOfRecruits: String,
    val initialSalary: String
)

/**
 * The new graduate recruitment result of one fiscal year: its title, table rows, total, the table
 * as CSV for copying, and the data source.
 */
data class ItemSection(
    val date: String,
    val data: List<RecruitmentTableItem>,
    val numberOfRecruits: String,
    val csvTable: String,
    val infoRowState: Option<DataSourceInfo>
)

/**
 * The mid-career recruitment result of one fiscal year, in the same form as [ItemSection].
 */
data class ResultOfMidCareerRecruitment(
    val date: String,
    val data: List<ResultOfMidCareerRecruitmentTableItem>,
    val numberOfRecruits: String,
    val csvTable: String,
    val infoRowState: Option<DataSourceInfo>
)
