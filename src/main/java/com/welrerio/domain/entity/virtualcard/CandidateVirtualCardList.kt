/*
 * Converts a page of candidate search results into a PagedList of TelvaViaDto records and keeps
 * the hasNext flag.
 */
package com.welrerio.domain.entity.virtualcard

import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.entity.Name
import app.navigation2.TelvaViaDto as TelvaViaRecord
import paging.PagedList

public data class CandidateVirtualCardList(
    override val hasNext: Boolean,
    override val items: List<TelvaViaRecord>
) : PagedList<TelvaViaRecord> {

    companion object {
        fun from(result: CandidateVirtualCardSearchResults): CandidateVirtualCardList {
            val hasNext = result.hasNext
            // Each record takes the hit's id, a Name built from its first and last name, company,
            // department and title. Its status is AVAILABLE and every other slot is null. Order
            // and count follow the input, so an empty page gives an empty list.
            val items = result.items.map { telvaVia ->
                TelvaViaRecord(
                    telvaVia.id, null, Name(telvaVia.firstName, telvaVia.lastName), telvaVia.companyName,
                    telvaVia.departmentName, telvaVia.title, null, null, TelvaViaEntryStatus.AVAILABLE, null, null
                )
            }
            return CandidateVirtualCardList(hasNext, items)
        }
    }
}
