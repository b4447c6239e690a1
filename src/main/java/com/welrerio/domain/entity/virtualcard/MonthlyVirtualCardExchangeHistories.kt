/*
 * Groups exchange entries with people under one calendar year and month.
 */
package com.welrerio.domain.entity.virtualcard

data class MonthlyVirtualCardExchangeHistories(
	val year: Int,
	val month: Int,
	val exchanges: List<VirtualCardOldestExchangeWithPerson>
)
