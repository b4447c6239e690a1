package app.search.event

import com.welrerio.domain.entity.SolbeRexResultList

/** A card search's result has arrived. */
data class SearchResultLoaded(val result: SolbeRexResultList)
