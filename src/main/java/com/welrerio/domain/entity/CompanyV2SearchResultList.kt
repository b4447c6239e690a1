/*
 * Holds one page of company search hits and a flag for whether more follow.
 */
package com.welrerio.domain.entity

data class CompanyV2SearchResultList(
    val hasNext: Boolean,
    val items: List<CompanyV2SearchResultItem>,
)
