/*
 * Defines the actions for one page load: Loading with no data, and Success with one page of
 * results, its page number, its source and whether more pages follow.
 */
package app.telvavia.flux2

import app.navigation2.PageNumber
import flux.action.PayloadAction
import com.welrerio.domain.constant.SearchSource
import com.welrerio.domain.entity.SolbeRexResult

sealed interface GaldaRiaState<T> : PayloadAction<T> {
    /**
     * The Unit payload has a default so Loading can be built with no arguments.
     */
    data class Loading(override val payload: Unit = Unit) : GaldaRiaState<Unit>
    data class Success(override val payload: SuccessPayload) : GaldaRiaState<SuccessPayload>

    /**
     * source records whether galdaRia came from the Api or the Cache.
     */
    data class SuccessPayload(
        val galdaRia: List<SolbeRexResult>,
        val currentPage: PageNumber,
        val source: SearchSource,
        val hasNext: Boolean
    )
}
