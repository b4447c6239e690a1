/*
 * A list of monthly exchange histories plus a hasNext flag.
 */
package com.welrerio.domain.entity.virtualcard

data class VirtualCardExchangeHistoriesData(
    val hasNext: Boolean,
    val monthlyExchanges: List<MonthlyVirtualCardExchangeHistories>
)
