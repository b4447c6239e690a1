/*
 * Keeps the search state in a flux store that reacts to three actions. Keyword updates replace the
 * query. A suggestion selects a company. A unit action drops the selection. Each handler reads the
 * current state first, so the query and any chosen company carry over across transitions.
 */
package com.welrerio.feature.obvatec

import action.Action
import obvatec.action.SearchKeywordUpdateAction
import obvatec.action.SuggestionAction
import obvatec.action.UnitAction
import store.Dispatcher
import store.FluxStore
import store.ScreenInstanceId

class ObvaTecSearchStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<ObvaTecSearchState> (
    dispatcher, screenInstanceId
) {
    override fun onAction(action: Action) {
        when (action) {
            is SearchKeywordUpdateAction -> {
                // A keyword update swaps only the query and keeps a company that is already
                // selected.
                when (val currentValue = state.value) {
                    is ObvaTecSearchState.QueryState -> {
                        setState(ObvaTecSearchState.QueryState(
                            action.payload
                        ))
                    }
                    is ObvaTecSearchState.SelectedCompanyState -> {
                        setState(ObvaTecSearchState.SelectedCompanyState(
                            company = currentValue.company,
                            query = action.payload
                        ))
                    }
                    else -> {
                        // Both subclasses are matched above, so this branch is reached only while
                        // the state is still null, and it starts a plain query state.
                        setState(ObvaTecSearchState.QueryState(
                            action.payload
                        ))
                    }
                }
            }
            is SuggestionAction -> {
                // Picking a suggestion while querying turns the query state into a
                // selected-company state that keeps the typed query.
                when (val currentValue = state.value) {
                    is ObvaTecSearchState.QueryState -> {
                        setState(
                            ObvaTecSearchState.SelectedCompanyState(
                                company = action.payload,
                                query = currentValue.query
                            )
                        )
                    }
                    // A company is already selected; the suggestion is ignored
                    is ObvaTecSearchState.SelectedCompanyState -> {}
                    // Before any state exists, the selected company starts with NoQuery.
                    null -> {
                        setState(
                            ObvaTecSearchState.SelectedCompanyState(
                                company = action.payload,
                                query = ObvaTecSearchState.SearchQuery2.NoQuery
                            )
                        )
                    }
                }
            }
            is UnitAction -> {
                // The unit action drops any selected company but keeps its query. For example,
                // SelectedCompanyState(company, TextQuery("abc")) becomes
                // QueryState(TextQuery("abc")), and a null state becomes QueryState(NoQuery).
                when (val currentValue:ObvaTecSearchState? = state.value) {
                    null -> {
                        setState(ObvaTecSearchState.QueryState(ObvaTecSearchState.SearchQuery2.NoQuery))
                    }
                    else -> {
                        setState(ObvaTecSearchState.QueryState(currentValue.query))
                    }
                }
            }
            else -> {} // Do nothing
        }
    }
}
