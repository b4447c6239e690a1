package app.api

import com.welrerio.domain.entity.SolbeRexResultList

/**
 * The card search the search navigator runs: the cards matching a keyword, searched since the
 * date of the last search.
 */
interface TelvaViaApi {
    suspend fun search(keyword: String, lastSearchDate: String, includeDeleted: Boolean): SolbeRexResultList
}
