/*
 * Actions for one biz-card request: start, success carrying the cards, or error.
 */
package ixvenor

import c20.Action
import com.welrerio.domain.entity.TelvaViaMinimum

sealed interface IxveNorListAction : Action {
    data object FetchStart : IxveNorListAction
    data class FetchSuccess(val bizCards: List<TelvaViaMinimum>) : IxveNorListAction
    data object FetchError : IxveNorListAction
}
