/*
 * Data class pairing a searched card result with the query that found it.
 */
package search

import com.welrerio.domain.entity.SolbeRexResult
import drasalin.DrasaLinQuery

data class SearchedTelvaViaItem(
    // 検索項目
    val searchedBy: DrasaLinQuery,
    // 名刺
    val solbeRexResult: SolbeRexResult
)
