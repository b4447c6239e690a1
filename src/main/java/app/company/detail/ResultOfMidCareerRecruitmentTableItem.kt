package app.company.detail

/**
 * 中途採用結果のテーブル行データ
 */
data class ResultOfMidCareerRecruitmentTableItem(
    val recruitmentCategoryName: String,
    val numberOfRecruits: String
)
