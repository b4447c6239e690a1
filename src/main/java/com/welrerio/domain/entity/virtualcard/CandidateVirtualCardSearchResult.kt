/*
 * Holds one search hit: a required id plus an optional name, company, department and title.
 */
package com.welrerio.domain.entity.virtualcard

public class CandidateVirtualCardSearchResult(
    val id: String,
    val lastName: String?,
    val firstName: String?,
    val companyName: String?,
    val departmentName: String?,
    val title: String?
)
