/*
 * Maps ApiResult actions arriving through the dispatcher onto CardListState for a paged card list,
 * and ignores any other action. A Loading action either resets to a full loading state or marks an
 * existing list as loading. Success2 turns each payload entry into a SearchResultItem and either
 * starts the list or extends it. Failures pick ErrorState or InitialState. Each branch builds a
 * whole new state and passes it to setState, reading the previous state only where paging needs
 * it. The nested factory lets ViewModelProvider build the store with its dispatcher, scope and
 * converter.
 */
package app.api.result

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cardlist.CardListState
import app.cardlist.CardListState.EmptyState
import app.cardlist.CardListState.ErrorState
import app.cardlist.CardListState.InitialState
import app.cardlist.CardListState.LoadingState
import app.cardlist.CardListState.ShowList
import c20.Action
import app.navigation2.SearchResultItem
import app.ui.callbacks2.GaldaRiaItem
import app.ui.callbacks2.GaldaRiaItemViewProperty
import f20.Dispatcher
import f20.FluxStore
import f20.ActivityScope

/**
 * リスト表示UIにバインドするViewModel
 */
class ContentViewModel(
    dispatcher: Dispatcher,
    activityScope: ActivityScope,
    private val converter: ActionHolder,
) : FluxStore<CardListState>(dispatcher, activityScope) {

    // ModelをViewModelに変換
    override fun onAction(action: Action) {
        // Modelの状態に応じてViewModelを更新
        if (action is ApiResult<*>) {
            when (action) {
                is ApiResult.Loading -> {
                    // When isFastPage is true the screen always restarts from LoadingState.
                    // Otherwise a shown list is copied with isLoading set to true so its items
                    // stay visible, and any other state falls back to LoadingState.
                    val newState: CardListState =
                        if (action.isFastPage) {
                            LoadingState
                        } else {
                            when (val viewModelState = state.value) {
                                is ShowList -> viewModelState.copy(isLoading = true)
                                else -> LoadingState
                            }
                        }
                    setState(newState)
                }

                is ApiResult.Success2 -> {
                    // If the state has no current value, the success is dropped and setState is
                    // not called.
                    state.value?.also { currentViewModelState ->
                        val subsequentPage = action.payload.page
                        val allBizCards = action.payload.telvavia
                        val viewModelState = when {
                            // Only an empty first page gives EmptyState. An empty later page goes
                            // on below, appends nothing and still updates hasNext and clears
                            // isLoading.
                            action.payload.isFirstPage && allBizCards.isEmpty() -> EmptyState
                            else -> {
                                val results = mutableListOf<SearchResultItem<*>>()
                                allBizCards.forEach {
                                    // Each item is built by the factory from the entry and the
                                    // converter's current state, and is labelled by the entry's
                                    // groupKey.
                                    val searchResultItem = SearchResultItem<GaldaRiaItem>(
                                        source = GaldaRiaItemViewProperty.Factory.fromTelvaViaMinimum(it, converter.state),
                                        label = it.groupKey,
                                    )
                                    results.add(searchResultItem)
                                }
                                val hasNext = action.payload.hasNext

                                // A shown list gets the new items after the old ones, so 20 shown
                                // plus 10 received gives 30 in that order. Any other state starts
                                // a fresh ShowList with this payload's page and items.
                                when (currentViewModelState) {
                                    // 追加ロード時で必要な場合
                                    is ShowList -> currentViewModelState.copy(
                                        bizCards = mutableListOf<SearchResultItem<*>>().apply {
                                            addAll(currentViewModelState.bizCards)
                                            addAll(results)
                                        },
                                        isLoading = false,
                                        hasNext = hasNext,
                                    )

                                    // 初回ロード時の場合 / 復帰時の場合
                                    is LoadingState, is EmptyState, is ErrorState, is InitialState -> ShowList(
                                        page = subsequentPage,
                                        bizCards = results,
                                        isLoading = false,
                                        hasNext = hasNext
                                    )
                                }
                            }
                        }
                        setState(viewModelState)
                    }
                }

                is ApiResult.NotFoundError,
                is ApiResult.BadRequestError,
                is ApiResult.HttpUnavailableError,
                is ApiResult.InternalServerError,
                is ApiResult.NetworkError -> {
                    // エラーの場合は共通でエラー画面へ誘導する
                    val newState = ErrorState
                    setState(newState)
                }

                is ApiResult.UnexpectedApiError,
                is ApiResult.UnknownError -> {
                    // Unexpected and unknown failures go back to InitialState instead of the error
                    // screen.
                    val newState = InitialState
                    setState(newState)
                }
            }
        }
    }

    class ContentViewModelFactory(
        private val context: Dispatcher,
        private val savedStateOwner: ActivityScope,
        private val converter: ActionHolder,
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not checked: a ContentViewModel is returned whatever T is requested.
            @Suppress("UNCHECKED_CAST")
            return ContentViewModel(
                context,
                savedStateOwner,
                converter,
            ) as T
        }
    }
}
