/*
 * Turns dispatched search, paging, failure, delete, sort, item-update, flag and candidate-count
 * actions into one GaldaRiaUiState, starting from a first-page loading state sorted by exchange
 * date descending. Each branch either rewrites state through updateState or emits a one-shot
 * GaldaRiaEvent through dispatchEffect, and a few branches do both. A first-page Success moves
 * FirstPageLoading to ShowList or ShowEmpty, and later paging results append to ShowList. Actions
 * that need a shown list leave other states unchanged. Building rows and removing cards both go
 * through the injected reducer and its preferences.
 */
package app.telvavia.flux2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.telvavia.candidates.CandidatesCountState
import app.telvavia.list2.GaldaRiaEvent
import app.telvavia.list2.GaldaRiaState
import app.telvavia.list2.GaldaRiaUiState
import app.telvavia.list2.ListLoadingState
import app.telvavia.flux2.GaldaRiaState as SearchPagingEvent
import app.telvavia.flux2.UpdateTelvaViaItemAction as GaldaRiaUiStateAction
import app.ui.callbacks2.GaldaRiaItemViewProperty
import app.telvavia.list2.SearchHeaderVisibility
import app.navigation2.SearchResultItem
import app.ui.callbacks2.GaldaRiaItem
import com.welrerio.domain.constant.TelvaViaSort
import app.flux.action.Action
import app.flux.BaseViewModel
import app.flux.Dispatcher
import app.flux.ScreenInstanceId

/**
 * 検索結果用のViewModel
 */
class SolbeRexViewModel(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
    private val reducer: GaldaRiaDeleteReducer,
) : BaseViewModel<GaldaRiaUiState, GaldaRiaEvent>(
    dispatcher,
    screenInstanceId,
    GaldaRiaUiState(
        bizCardsState = GaldaRiaState.FirstPageLoading(
            showLoading = true,
            currentSort = TelvaViaSort.EXCHANGE_DATE_DESC,
            sortBoxVisibility = SearchHeaderVisibility.GONE
        ),
        isCompanyResearchEnabled = false,
        telvaViaCandidatesCount = null
    )
) {
    /**
     * Builds the view model from the given dependencies. create ignores modelClass and always
     * returns a SolbeRexViewModel, so the unchecked cast holds only when that class is
     * requested.
     */
    class Factory(
        private val dispatcher: Dispatcher,
        private val screenInstanceId: ScreenInstanceId,
        private val reducer: GaldaRiaDeleteReducer
    ) : ViewModelProvider.Factory {
        /**
         * Each call builds a fresh view model that shares the dispatcher, screen id and reducer
         * held by this factory.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return SolbeRexViewModel(
                dispatcher,
                screenInstanceId,
                reducer
            ) as T
        }
    }

    /**
     * Routes each action by its type. The outer when has no else branch, so an action of any type
     * not listed here changes neither state nor effects.
     */
    override fun handleAction(action: Action) {
        when (action) {
            is SearchLoadEvent<*> -> when (action) {
                is SearchLoadEvent.Loading -> {
                    // Replaces whatever list state exists with FirstPageLoading, so a reload drops
                    // the rows already shown. showLoading is the inverse of bySwipeRefresh. For
                    // example, a non-swipe reload over ShowList yields FirstPageLoading(true,
                    // sort, DISABLED), while a reload from ShowEmpty or Failed gets GONE.
                    updateState { current ->
                        val isLoading = !action.payload.bySwipeRefresh
                        // スワイプ更新以外でリスト表示中ならソート欄を無効化して表示する
                        val sortBoxVisibility = when (current.bizCardsState) {
                            is GaldaRiaState.ShowList -> if (action.payload.bySwipeRefresh) {
                                SearchHeaderVisibility.GONE
                            } else {
                                SearchHeaderVisibility.DISABLED
                            }
                            else -> SearchHeaderVisibility.GONE
                        }
                        // Only bizCardsState is replaced, so the company-research flag and the
                        // candidate count carry over a reload.
                        current.copy(
                            bizCardsState = GaldaRiaState.FirstPageLoading(
                                isLoading,
                                action.payload.currentSort,
                                sortBoxVisibility
                            )
                        )
                    }
                }

                is SearchLoadEvent.Success -> {
                    // A first-page result is applied only while FirstPageLoading is current. A
                    // Success that arrives after the state has moved on, for example to Failed or
                    // to a list already shown, is dropped.
                    updateState { current ->
                        when (current.bizCardsState) {
                            is GaldaRiaState.FirstPageLoading -> {
                                val payload = action.payload
                                when {
                                    payload.galdaRia.isEmpty() -> {
                                        // ShowEmpty keeps the sort and derives header visibility
                                        // from the source, but it records no page, hasNext or
                                        // previousSearchSource.
                                        current.copy(
                                            bizCardsState = GaldaRiaState.ShowEmpty(
                                                currentSort = payload.sort,
                                                sortBoxVisibility = SearchHeaderVisibility.fromSource(payload.source)
                                            )
                                        )
                                    }
                                    else -> current.copy(
                                        bizCardsState = GaldaRiaState.ShowList(
                                            isLoading = false,
                                            bizCards = payload.galdaRia.map {
                                                // Each result becomes a row in payload order. Its
                                                // view properties are built with the reducer's
                                                // preferences, and its label is the result's
                                                // groupKey, which the list can use for grouping.
                                                SearchResultItem<GaldaRiaItem>(
                                                    source = GaldaRiaItemViewProperty.Factory.fromSolbeRexResult(
                                                        it,
                                                        reducer.preferences
                                                    ),
                                                    label = it.groupKey
                                                )
                                            },
                                            currentPage = payload.currentPage,
                                            hasNext = payload.hasNext,
                                            currentSort = payload.sort,
                                            sortBoxVisibility = SearchHeaderVisibility.fromSource(payload.source),
                                            listLoadingState = ListLoadingState.IDLE,
                                            previousSearchSource = payload.source
                                        )
                                    )
                                }
                            }
                            else -> current
                        }
                    }
                }

                is SearchLoadEvent.NotifyFetchFromCache -> {
                    // Emits a one-shot Refreshed effect and leaves state as it is.
                    dispatchEffect(GaldaRiaEvent.Refreshed)
                }

                is SearchLoadEvent.NotifyMaintenanceError -> {
                    // Maintenance errors only emit Cleared. The list state is not touched, so a
                    // pending FirstPageLoading stays until another action replaces it.
                    dispatchEffect(GaldaRiaEvent.Cleared)
                }
            }

            is SearchPagingEvent<*> -> {
                // Paging actions use this package's GaldaRiaState, imported under an alias so it
                // stays apart from the list2 GaldaRiaState that bizCardsState holds.
                updateState { current ->
                    when (action) {
                        is SearchPagingEvent.Loading -> {
                            // Marks the list as fetching the next page only when a list is shown.
                            // In any other state the paging Loading is ignored.
                            when (current.bizCardsState) {
                                is GaldaRiaState.ShowList -> current.copy(
                                    bizCardsState = current.bizCardsState.copy(
                                        listLoadingState = ListLoadingState.PAGING
                                    )
                                )
                                else -> current
                            }
                        }

                        is SearchPagingEvent.Success -> {
                            val payload = action.payload
                            // A paging result received outside ShowList is discarded, for example
                            // when a new first-page load has already replaced the list.
                            when (val listState = current.bizCardsState) {
                                is GaldaRiaState.ShowList -> {
                                    // Appends the new page to the existing rows instead of
                                    // replacing them, so 20 shown rows plus a 20-item page give
                                    // 40. currentSort is kept from the list, while page, hasNext,
                                    // header visibility and previousSearchSource come from the
                                    // payload.
                                    val updateList = listState.copy(
                                        bizCards = listState.bizCards.toMutableList().apply {
                                            this.addAll(
                                                payload.galdaRia.map {
                                                    SearchResultItem<GaldaRiaItem>(
                                                        source = GaldaRiaItemViewProperty.Factory.fromSolbeRexResult(
                                                            it,
                                                            reducer.preferences
                                                        ),
                                                        label = it.groupKey
                                                    )
                                                }
                                            )
                                        },
                                        currentPage = payload.currentPage,
                                        hasNext = payload.hasNext,
                                        sortBoxVisibility = SearchHeaderVisibility.fromSource(payload.source),
                                        listLoadingState = ListLoadingState.IDLE,
                                        previousSearchSource = payload.source
                                    )
                                    current.copy(bizCardsState = updateList)
                                }
                                else -> current
                            }
                        }
                    }
                }
            }

            is SearchFailureEvent<*> -> {
                // Any failure replaces the whole list state, and loaded rows are discarded either
                // way. ClientErrorResult returns to Initial, and every other failure shows Failed.
                updateState { current ->
                    current.copy(
                        bizCardsState = when (action) {
                            is SearchFailureEvent.ClientErrorResult -> GaldaRiaState.Initial
                            else -> GaldaRiaState.Failed
                        }
                    )
                }
            }
            is TelvaViaDeleteAction -> {
                // Works in two passes: first it sets the shown list's isLoading flag from the
                // action, then it applies the outcome to that updated state, so removal and
                // effects see the new flag.
                updateState { current ->
                    val updated = when (action) {
                        is TelvaViaDeleteAction.Idle -> {
                            // Idle sets isLoading to true on a shown list. Every other delete
                            // action clears the flag, and states other than ShowList pass through
                            // unchanged.
                            when (current.bizCardsState) {
                                is GaldaRiaState.ShowList -> current.copy(
                                        bizCardsState = current.bizCardsState.copy(
                                            isLoading = true
                                        )
                                    )
                                else -> current
                            }
                        }
                        else -> {
                            when (current.bizCardsState) {
                                is GaldaRiaState.ShowList -> current.copy(
                                    bizCardsState = current.bizCardsState.copy(
                                        isLoading = false
                                    )
                                )
                                else -> current
                            }
                        }
                    }

                    // This when is an exhaustive expression, so every TelvaViaDeleteAction subtype
                    // needs a branch here. Complete and NotFoundError both remove the card by id.
                    return@updateState when (action) {
                        is TelvaViaDeleteAction.Complete -> reducer.removeTelvaVia(
                            updated,
                            action.telvaViaId
                        )
                        is TelvaViaDeleteAction.NotFoundError -> reducer.removeTelvaVia(
                            updated,
                            action.telvaViaId
                        )
                        is TelvaViaDeleteAction.ForbiddenError -> {
                            // A forbidden delete keeps the card in place and emits Retried from
                            // inside the state update.
                            dispatchEffect(
                                GaldaRiaEvent.Retried
                            )
                            updated
                        }
                        is TelvaViaDeleteAction.UnexpectedApiError,
                        is TelvaViaDeleteAction.UnknownError -> {
                            // Unexpected API and unknown errors keep the card and emit Closed.
                            dispatchEffect(
                                GaldaRiaEvent.Closed
                            )
                            updated
                        }
                        is TelvaViaDeleteAction.Idle -> updated
                        is TelvaViaDeleteAction.NetworkError,
                        is TelvaViaDeleteAction.HttpUnavailableError,
                        is TelvaViaDeleteAction.InternalServerError,
                        is TelvaViaDeleteAction.BadRequestError -> {
                            // Network, unavailable, server and bad-request errors keep the card
                            // and emit Opened, so the row stays visible after the failed delete.
                            dispatchEffect(
                                GaldaRiaEvent.Opened
                            )
                            updated
                        }
                    }
                }
            }

            is GaldaRiaSortChangeAction -> {
                // Only forwards the chosen sort as a SortChanged effect. State, including
                // currentSort, is not changed here and is next updated by a Loading or Success
                // action.
                dispatchEffect(
                    GaldaRiaEvent.SortChanged(action.payload)
                )
            }
            is GaldaRiaUiStateAction -> {
                updateState { current ->
                    when (current.bizCardsState) {
                        is GaldaRiaState.ShowList -> {
                            val list = current.bizCardsState.bizCards.toMutableList()
                            // Matches only the first row whose telvaViaId equals the payload id.
                            // If nothing matches, targetIndex is -1 and every row is kept as it
                            // was.
                            val targetIndex = list.indexOfFirst { it.source.telvaViaId == action.payload.id }
                            if (targetIndex != -1) {
                                // Rebuilds just that row by localizing its source from the payload
                                // with the reducer's preferences, and the row keeps its original
                                // label. For example, an id found at index 3 replaces row 3 alone.
                                list[targetIndex] = SearchResultItem(
                                    source = list[targetIndex].source.localized(
                                        action.payload,
                                        reducer.preferences
                                    ),
                                    label = list[targetIndex].label
                                )
                            }
                            // A new list copy is stored even when no row matched. Outside ShowList
                            // the update is dropped.
                            current.copy(bizCardsState = current.bizCardsState.copy(bizCards = list))
                        }

                        else -> current
                    }
                }
            }

            is FetchCompanyResearchEnabledAction -> {
                // The flag is stored whatever list state is current.
                updateState { current ->
                    current.copy(isCompanyResearchEnabled = action.isCompanyResearchEnabled)
                }
            }
            is DeleteTelvaViaFromStoredStateAction -> {
                // Removal by id is delegated to the reducer and runs in any state; what happens
                // when the id is absent depends on the reducer.
                updateState { current ->
                    reducer.removeTelvaVia(current, action.payload)
                }
            }

            is CandidatesCountState -> {
                // Every non-success count state clears the count to null. A Success count below
                // zero is also turned into null by takeIf, so -1 becomes null while 0 stays 0.
                updateState { current ->
                    when (action) {
                        is CandidatesCountState.LoadingState,
                        is CandidatesCountState.ErrorState,
                        is CandidatesCountState.TimeoutState,
                        is CandidatesCountState.OfflineState,
                        is CandidatesCountState.ForbiddenState,
                        is CandidatesCountState.EmptyState -> current.copy(telvaViaCandidatesCount = null)

                        is CandidatesCountState.Success -> current.copy(
                            telvaViaCandidatesCount = action.count.takeIf { it >= 0 }
                        )
                    }
                }
            }
        }
    }
}
