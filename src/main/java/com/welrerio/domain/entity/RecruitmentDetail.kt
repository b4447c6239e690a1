package com.welrerio.domain.entity

/**
 * リクルート詳細情報
 *
 * @property recruitmentCategoryName 募集カテゴリ名
 * @property educationalBackgroundName 必要最終学歴
 * @property numberOfRecruits 募集人員
 * @property initialSalary 基本給(初任給)
 */
data class RecruitmentDetail(
    val recruitmentCategoryName: String?,
    val educationalBackgroundName: String?,
    val numberOfRecruits: Int?,
    val initialSalary: Int?
)
