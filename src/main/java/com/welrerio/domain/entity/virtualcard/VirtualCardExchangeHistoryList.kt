/*
 * One page of exchange history entries, where hasNext tells whether more items follow.
 */
package com.welrerio.domain.entity.virtualcard

data class VirtualCardExchangeHistoryList(
    val hasNext: Boolean,
    val items: List<VirtualCardExchangeHistory>,
)
