/*
 * Turns search responses and viewed-item lists into new SimpleSearchUiState values for the simple
 * search screen. Each apply method and each clear function reads current.screenState and acts only
 * when it is ScreenState.Searching, returning a copy with one paging slot replaced.
 * applyRemoteResults writes allSolbeRexState, while applyLocalResults and applyRemoteResponse
 * write mySolbeRexState, and the companion clear functions reset those same slots to
 * PagingState.Idle. Result rows come from the injected mapper. The viewed-card conversion uses the
 * instance's LocaleSetting to format names, while the viewed-company conversion uses no instance
 * state and sits in the companion.
 */
package search.ui

import app.navigation2.PageNumber
import app.state.SolbeRexResult2
import app.ui.common.ErrorCode2
import com.welrerio.domain.constant.SearchSource as SearchSource2
import com.welrerio.domain.entity.SolbeRexResultList
import com.welrerio.domain.entity.Name
import com.welrerio.domain.entity.ViewedTelvaVia
import com.welrerio.domain.entity.ViewedCompanyV2
import query.CompanyQuery
import locale.LocaleSetting
import search.ui.TelvaViaItemViewProperty.TelvaViaItemViewPropertyFactory as CandidateMapper

/**
 * Holds no mutable state of its own; every method returns a new state through copy, so a later
 * call for the same slot replaces whatever an earlier one stored there.
 */
class SearchResultReducer(
    private val itemMapper: CandidateMapper,
    private val localeSetting: LocaleSetting
) {
    /** Maps search results to list rows; the store maps paged results with it too. */
    val listItemMapper: CandidateMapper get() = itemMapper

    /**
     * Rows are built with CompanyQuery.All and tagged SearchSource2.Api.
     */
    fun applyRemoteResults(
        current: SimpleSearchUiState,
        response: SolbeRexResultList
    ): SimpleSearchUiState {
        // Outside Searching there is no result state to merge into, so the response is dropped and
        // current comes back as is.
        return when (val state = current.screenState) {
            is ScreenState.Searching -> {
                // An empty item list maps to the PagingState.Idle object; any items at all are
                // wrapped in SearchResultShown instead.
                val content = if (response.items.isEmpty()) {
                    PagingState.Idle
                } else {
                    // A fresh result always starts at currentPage 1 with ErrorCode2.NONE; for
                    // example, three items with hasNext true give three rows on page 1 with
                    // hasNext true.
                    PagingState.SearchResultShown(
                        bizCards = response.items.map { item ->
                            itemMapper.create(item, CompanyQuery.All)
                        },
                        pagingState = ErrorCode2.NONE,
                        pagingSourceState = SearchSource2.Api,
                        currentPage = PageNumber(1),
                        hasNext = response.hasNext
                    )
                }

                // Only allSolbeRexState changes; mySolbeRexState and the other Searching fields
                // keep their values through copy.
                current.copy(
                    screenState = state.copy(allSolbeRexState = content)
                )
            }
            else -> current
        }
    }

    /**
     * Same rules as applyRemoteResults, but items are mapped with CompanyQuery.MyData, tagged
     * LOCAL and stored in mySolbeRexState.
     */
    fun applyLocalResults(
        current: SimpleSearchUiState,
        result: SolbeRexResultList
    ): SimpleSearchUiState {
        return when (val state = current.screenState) {
            is ScreenState.Searching -> {
                val content = if (result.items.isEmpty()) {
                    PagingState.Idle
                } else {
                    PagingState.SearchResultShown(
                        bizCards = result.items.map { item ->
                            itemMapper.create(item, CompanyQuery.MyData)
                        },
                        pagingState = ErrorCode2.NONE,
                        pagingSourceState = SearchSource2.Cache,
                        currentPage = PageNumber(1),
                        hasNext = result.hasNext
                    )
                }

                // Writes mySolbeRexState only, so local results never overwrite the list held in
                // allSolbeRexState.
                current.copy(
                    screenState = state.copy(mySolbeRexState = content)
                )
            }
            else -> current
        }
    }

    /**
     * Reads the list inside the success wrapper; unlike applyRemoteResults, it maps with
     * CompanyQuery.MyData and writes mySolbeRexState, yet still tags rows SearchSource2.Api.
     */
    fun applyRemoteResponse(
        current: SimpleSearchUiState,
        response: SolbeRexResult2.SolbeRexSuccess
    ): SimpleSearchUiState {
        return when (val state = current.screenState) {
            is ScreenState.Searching -> {
                val content = if (response.response.items.isEmpty()) {
                    PagingState.Idle
                } else {
                    PagingState.SearchResultShown(
                        bizCards = response.response.items.map { item ->
                            itemMapper.create(item, CompanyQuery.MyData)
                        },
                        pagingState = ErrorCode2.NONE,
                        pagingSourceState = SearchSource2.Api,
                        currentPage = PageNumber(1),
                        hasNext = response.response.hasNext
                    )
                }

                current.copy(
                    screenState = state.copy(mySolbeRexState = content)
                )
            }
            else -> current
        }
    }

    /**
     * Null and empty lists both give GaldaRiaState.Empty, so callers need not tell them apart.
     */
    fun toViewedBizCards(viewedCards: List<ViewedTelvaVia>?): GaldaRiaState {
        return if (!viewedCards.isNullOrEmpty()) {
            // Shown takes an ArrayList, so the mapped List is copied into a new ArrayList.
            GaldaRiaState.Shown(
                viewedCards.map { card ->
                    val name = Name(card.firstName, card.lastName).toString(localeSetting)
                    // companyName falls back to a dash both when it is null and when it is empty;
                    // personId is passed through and may stay null.
                    ViewedTelvaViaViewProperty(
                        name = if (name.isEmpty()) "-" else name,
                        companyName = card.companyName.orEmpty().ifEmpty { "-" },
                        telvaViaId = card.id,
                        personId = card.personId
                    )
                }.toCollection(arrayListOf())
            )
        } else {
            GaldaRiaState.Empty
        }
    }

    /**
     * These functions use neither the mapper nor the locale, so they can be called without a
     * reducer instance.
     */
    companion object {
        /**
         * Resets to the same PagingState.Idle an empty response yields, so cleared and empty
         * searches look alike; states other than Searching are left untouched.
         */
        fun clearRemoteSearch(current: SimpleSearchUiState): SimpleSearchUiState {
            return when (val state = current.screenState) {
                is ScreenState.Searching -> current.copy(
                    screenState = state.copy(allSolbeRexState = PagingState.Idle)
                )
                else -> current
            }
        }

        /**
         * Counterpart of clearRemoteSearch for mySolbeRexState; allSolbeRexState is kept as it is.
         */
        fun clearLocalSearch(current: SimpleSearchUiState): SimpleSearchUiState {
            return when (val state = current.screenState) {
                is ScreenState.Searching -> current.copy(
                    screenState = state.copy(mySolbeRexState = PagingState.Idle)
                )
                else -> current
            }
        }

        /**
         * Null and empty input both give CompanyListState.Empty.
         */
        fun toViewedCompanies(viewedCompanies: List<ViewedCompanyV2>?): CompanyListState {
            return if (!viewedCompanies.isNullOrEmpty()) {
                // A company with a welrerioOrganizationCode navigates by NavigationId.SOC holding
                // that code's value; otherwise companyId is turned into a string in
                // NavigationId.CompanyId, so a companyId that prints as 42 with no code gives
                // CompanyId("42").
                CompanyListState.Shown(
                    viewedCompanies.map { company ->
                        ViewedCompanyViewProperty(
                            name = company.name,
                            navigationId = company.welrerioOrganizationCode
                                ?.let { NavigationId.SOC(it.value) }
                                ?: NavigationId.CompanyId(company.companyId.toString())
                        )
                    }.toCollection(arrayListOf())
                )
            } else {
                CompanyListState.Empty
            }
        }
    }
}
