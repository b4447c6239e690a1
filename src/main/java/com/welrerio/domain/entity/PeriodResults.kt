package com.welrerio.domain.entity

/**
 * 期別業績
 */
data class PeriodResults(
    /**
     * 年度
     */
    val year: Int?,

    val month: Int?,

    /**
     * 売上高
     */
    val netSales: Int?,

    /**
     * 最終利益
     */
    val netIncome: Int?
)
