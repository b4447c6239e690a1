/*
 * Screen states: Loading, Success carrying a list of TelvaViaMinimum cards, or UnknownError.
 */
package telvavia

import com.welrerio.domain.entity.TelvaViaMinimum

sealed interface GaldaRiaState {
    data object Loading : GaldaRiaState
    data class Success(val bizCards: List<TelvaViaMinimum>) : GaldaRiaState
    data object UnknownError : GaldaRiaState
}
