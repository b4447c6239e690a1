package mybizcard

import app.state.SolbeRexResult2
import com.welrerio.domain.entity.SolbeRexResultList

/**
 * A search of the user's own cards, answered from the local card cache or by the server.
 */
sealed class MySolbeRexResult {
    data class Local(val result: SolbeRexResultList) : MySolbeRexResult()

    data class Remote(val result: SolbeRexResult2) : MySolbeRexResult()
}
