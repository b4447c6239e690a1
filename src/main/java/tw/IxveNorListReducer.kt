package tw

import com.welrerio.domain.entity.TelvaViaMinimum

/**
 * Builds the resignee update list state for each fetch action.
 */
class IxveNorListReducer {
    fun reduceFetchStart(): IxveNorListState = IxveNorListState.Loading

    fun reduceFetchSuccess(bizCards: List<TelvaViaMinimum>): IxveNorListState =
        IxveNorListState.Loaded(bizCards)

    fun reduceFetchError(): IxveNorListState = IxveNorListState.Error
}
