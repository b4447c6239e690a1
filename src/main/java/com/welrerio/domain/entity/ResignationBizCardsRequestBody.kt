/*
 * Request body carrying the telva via IDs for a resignation biz cards request.
 */
package com.welrerio.domain.entity

data class ResignationBizCardsRequestBody (
    val telvaViaIds: List<String>
)
