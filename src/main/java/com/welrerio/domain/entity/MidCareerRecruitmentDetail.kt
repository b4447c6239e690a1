/*
 * Holds an optional recruitment category name and optional number of recruits.
 */
package com.welrerio.domain.entity

data class MidCareerRecruitmentDetail(
    val recruitmentCategoryName: String?,
    val numberOfRecruits: Int?
)
