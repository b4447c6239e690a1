package searchdata

import com.welrerio.domain.entity.SolbeRexResult

/**
 * One card row of the simple search result list.
 */
data class BizCardSearchResultItem(val solbeRexResult: SolbeRexResult)
