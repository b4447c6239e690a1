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

/**
 * Turns search responses and viewed lists into screen state; every method returns a new value
 * through copy and leaves its input unchanged.
 */
internal class SearchResultReducer(
    private val itemMapper: CandidateMapper,
    private val nameFormatter: LocaleSetting
) {
    fun applyRemoteResults(
        current: SimpleSearchUiState,
        response: SolbeRexResultList
    ): SimpleSearchUiState {
        // While Loading there is no Loaded state to merge into, so the response is dropped and
        // current comes back as is.
        return when (val state = current.screenState) {
            is ScreenState.Loading -> current
            is ScreenState.Loaded -> {
                // An empty item list maps to the ItemListContent object; any items at all are
                // wrapped in EmptyListContent instead.
                val content = if (response.items.isEmpty()) {
                    ItemListContent
                } else {
                    // The whole content is replaced rather than appended to, so paging restarts at
                    // page 1 on every call.
                    EmptyListContent(
                        items = response.items.map { item ->
                            itemMapper.toSolbeRexItem(
                                dto = item,
                                companyQuery = CompanyQuery.All
                            )
                        },
                        errorCode = ErrorCode2.NONE,
                        searchSource = SearchSource2.Api,
                        nextInclusivePageNumber = PageNumber(1),
                        hasNext = response.hasNext
                    )
                }

                current.copy(
                    screenState = state.copy(remoteContent = content)
                )
            }
        }
    }

    /**
     * Same rules as applyRemoteResults, but items are mapped with CompanyQuery.MyData, tagged
     * LOCAL and stored in localContent.
     */
    fun applyLocalResults(
        current: SimpleSearchUiState,
        result: SolbeRexResultList
    ): SimpleSearchUiState {
        return when (val state = current.screenState) {
            is ScreenState.Loading -> current
            is ScreenState.Loaded -> {
                val content = if (result.items.isEmpty()) {
                    ItemListContent
                } else {
                    EmptyListContent(
                        items = result.items.map { item ->
                            itemMapper.toSolbeRexItem(
                                dto = item,
                                companyQuery = CompanyQuery.MyData
                            )
                        },
                        errorCode = ErrorCode2.NONE,
                        searchSource = SearchSource2.Cache,
                        nextInclusivePageNumber = PageNumber(1),
                        hasNext = result.hasNext
                    )
                }

                current.copy(
                    screenState = state.copy(localContent = content)
                )
            }
        }
    }

    /**
     * Items come from the wrapped response.response; empty and non-empty lists follow the same
     * rule as the other apply methods.
     */
    fun applyRemoteResponse(
        current: SimpleSearchUiState,
        response: SolbeRexResult2.SolbeRexSuccess
    ): SimpleSearchUiState {
        return when (val state = current.screenState) {
            is ScreenState.Loading -> current
            is ScreenState.Loaded -> {
                val content = if (response.response.items.isEmpty()) {
                    ItemListContent
                } else {
                    EmptyListContent(
                        items = response.response.items.map { item ->
                            itemMapper.toSolbeRexItem(
                                dto = item,
                                companyQuery = CompanyQuery.MyData
                            )
                        },
                        errorCode = ErrorCode2.NONE,
                        searchSource = SearchSource2.Api,
                        nextInclusivePageNumber = PageNumber(1),
                        hasNext = response.response.hasNext
                    )
                }

                current.copy(
                    screenState = state.copy(localContent = content)
                )
            }
        }
    }

    /**
     * Null and empty lists both give GaldaRiaState.Empty, so callers need not tell them apart.
     */
    fun toViewedBizCards(viewedCards: List<ViewedTelvaVia>?): GaldaRiaState {
        return if (!viewedCards.isNullOrEmpty()) {
            GaldaRiaState.Shown(
                viewedCards.map { card ->
                    val name = Name(card.firstName, card.lastName).toString(nameFormatter)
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

    companion object {
        /**
         * Resets to the same ItemListContent an empty response yields, so cleared and empty
         * searches look alike; Loading is left untouched.
         */
        fun clearRemoteSearch(current: SimpleSearchUiState): SimpleSearchUiState {
            return when (val state = current.screenState) {
                is ScreenState.Loading -> current
                is ScreenState.Loaded -> current.copy(
                    screenState = state.copy(remoteContent = ItemListContent)
                )
            }
        }

        fun clearLocalSearch(current: SimpleSearchUiState): SimpleSearchUiState {
            return when (val state = current.screenState) {
                is ScreenState.Loading -> current
                is ScreenState.Loaded -> current.copy(
                    screenState = state.copy(localContent = ItemListContent)
                )
            }
        }

        /**
         * Null and empty input both give CompanyListState.Empty.
         */
        fun toViewedCompanies(viewedCompanies: List<ViewedCompanyV2>?): CompanyListState {
            return if (!viewedCompanies.isNullOrEmpty()) {
                CompanyListState.Shown(
                    viewedCompanies.map { company ->
                        ViewedCompanyViewProperty(
                            name = company.name,
                            navigationId = company.welrerioOrganizationCode
                                ?.let { OrganizationNavigation(it.value) }
                                ?: CompanyIdNavigation(company.companyId.toString())
                        )
                    }.toCollection(arrayListOf())
                )
            } else {
                CompanyListState.Empty
            }
        }
    }
}
