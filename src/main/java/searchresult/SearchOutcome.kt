/*
 * A search result that comes from either a local list or a remote response.
 */
package searchresult

import app.state.SolbeRexResult2
import com.welrerio.domain.entity.SolbeRexResultList

sealed interface SearchOutcome {
  data class Local(val result: SolbeRexResultList) : SearchOutcome
  data class Remote(val response: SolbeRexResult2) : SearchOutcome
}
