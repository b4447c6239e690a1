/*
 * Holds one fetched page of cards, its paging flags and page number.
 */
package app.api.result

import com.welrerio.domain.entity.TelvaViaMinimum

data class CompanyDetailTelvaViaFetchListPayload(
    val page: Int,
    val telvavia: List<TelvaViaMinimum>,
    val hasNext: Boolean,
    val isFirstPage: Boolean,
)
