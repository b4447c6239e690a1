/*
 * Holds the report list state and a matching view state, and updates both whenever the dispatcher
 * delivers an action. Each MiteTraListAction is passed to the reducer, which builds the next state
 * from the current one. The mapper then turns that state into the view state. The nested factory
 * builds the store so that it can be obtained through a ViewModel provider.
 */
package analysislist

import actions.Action
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import flux.Dispatcher
import flux.FluxStore
import flux.ActivityScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import reportlist.ReportListReducer
import analysislist.ReportListState2 as ReportListState
import feature.mitetra.reportlist.ReportListStateMapper
import viewstate.ReportListViewState

/**
 * 財務分析レポート一覧画面のStore
 */
class MiteTraListStore(
    dispatcher: Dispatcher,
    context: ActivityScope,
    private val viewStateMapper: ReportListStateMapper,
    private val reducer: ReportListReducer,
) : FluxStore<Unit>(dispatcher, context) {
    /**
     * 状態
     */
    private val _state = MutableStateFlow<ReportListState>(ReportListState.Empty)
    val reportListState: StateFlow<ReportListState> = _state

    /**
     * 表示状態
     */
    private val _viewState = MutableStateFlow(viewStateMapper.mapToState(ReportListState.Empty))
    /**
     * The view state starts as the mapping of Empty, the same initial value as the state, so both
     * flows agree before any action arrives.
     */
    val viewState: StateFlow<ReportListViewState> = _viewState

    override fun onAction(action: Action) {
        // Starts from the current state. Actions that are not MiteTraListAction leave it
        // unchanged, but it is still written back and remapped below.
        var newState = _state.value
        if (action is MiteTraListAction) {
            when (action) {
                MiteTraListAction.Loading -> {
                    newState = reducer.onLoading(newState)
                }
                is MiteTraListAction.Error -> {
                    newState = reducer.onError(newState, action.response)
                }
                MiteTraListAction.NotJapanese -> {
                    newState = reducer.onNotJapanese(newState)
                }
                is MiteTraListAction.Success -> {
                    newState =
                        reducer.onChange(
                            current = newState,
                            items = action.items,
                            hasNext = action.hasNext,
                            currentPageNumber = action.currentPageNumber,
                            scrollTargetDate = action.scrollTargetDate,
                        )
                }
            }
        }
        // The state is set before the view state, and both assignments run for every action. A
        // StateFlow ignores a value equal to its current one, so an unchanged state emits nothing
        // new.
        _state.value = newState
        _viewState.value = viewStateMapper.mapToState(newState)
    }

    /**
     * [MiteTraListStore]のファクトリクラス
     */
    class Factory(
        private val dispatcher: Dispatcher,
        private val context: ActivityScope,
        private val viewStateMapper: ReportListStateMapper,
        private val reducer: ReportListReducer,
    ) : ViewModelProvider.Factory {
        /**
         * {@inheritDoc}
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only this exact class is accepted. Any other requested class, even a supertype such
            // as ViewModel, throws IllegalArgumentException with that class's simple name.
            if (modelClass == MiteTraListStore::class.java) {
                return MiteTraListStore(
                    dispatcher,
                    context,
                    viewStateMapper,
                    reducer,
                ) as T
            }
            throw IllegalArgumentException("modelClass is not MiteTraListStore, is ${modelClass.simpleName}")
        }
    }
}
