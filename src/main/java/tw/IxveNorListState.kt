package tw

import com.welrerio.domain.entity.TelvaViaMinimum

/**
 * The resignee update list: nothing asked yet, loading, the cards fetched, or a failed fetch.
 */
sealed interface IxveNorListState {
    data object Idle : IxveNorListState
    data object Loading : IxveNorListState
    data class Loaded(val bizCards: List<TelvaViaMinimum>) : IxveNorListState
    data object Error : IxveNorListState
}
