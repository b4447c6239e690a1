package app.recentlyviewed2

import actioncreator.ScreenInstanceApiActionCreator0
import app.company.repository.CompanyRepositoryImpl
import app.error.ApiErrorHandler
import app.telvavia.TelvaViaRepository
import app.navigation2.TelvaViaRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import screeninstance.ScreenInstanceDispatcher
import search.CompanyQuery
import search.RecentlyViewedTelvaVia
import settings.prefix.CallSettingsRepository
import com.welrerio.domain.entity.Name

class RecentlyViewedActionCreator(
    apiErrorHandler: ApiErrorHandler,
    override val dispatcher: ScreenInstanceDispatcher,
    override val coroutineScope: CoroutineScope,
    val tab: CompanyQuery,
    private val companyResearchRepository: CompanyRepositoryImpl,
    private val telvaViaFetchUseCase: TelvaViaRepository,
    private val screenStateHolder: ScreenStateHolder,
    private val settingsUseCase: CallSettingsRepository,
) : ScreenInstanceApiActionCreator0() {

    override val apiErrorHandler: ApiErrorHandler = apiErrorHandler

    class Dependencies(
        val apiErrorHandler: ApiErrorHandler,
        val dispatcher: ScreenInstanceDispatcher,
        val coroutineScope: CoroutineScope,
        val companyResearchRepository: CompanyRepositoryImpl,
        val telvaViaFetchUseCase: TelvaViaRepository,
        val screenStateHolder: ScreenStateHolder,
        val settingsUseCase: CallSettingsRepository,
    )

    override suspend fun createActions() {
        /**
         * The flag is read once, so Loading and the final state always carry the same value.
         */
        val isCompanyInfoProposalEnabled = settingsUseCase.isCompanyInfoV1Available()
        /**
         * Loading is dispatched before either fetch starts, so the screen shows progress for the
         * whole load.
         */
        dispatcher.dispatch(
            filterStateFor(
                RecentlyViewedState.Loading(isCompanyInfoProposalEnabled)
            )
        )

        /**
         * coroutineScope returns only after both children finish. If either load throws, the other
         * is cancelled and the exception leaves createActions, so nothing further is dispatched.
         */
        val recentlyViewedState = coroutineScope {
            // Biz cards and companies are loaded in parallel on the IO dispatcher.
            val bizCardsDeferred = async {
                withContext(Dispatchers.IO) {
                    telvaViaFetchUseCase.loadBizCards(tab)
                }
            }
            val companiesDeferred = async {
                withContext(Dispatchers.IO) {
                    companyResearchRepository.fetchRecentlyViewedCompanies(tab)
                }
            }
            // Both loads are already running, so awaiting them one after the other adds no extra
            // wait.
            val bizCards = bizCardsDeferred.await()
            val companies = companiesDeferred.await()

            // NoResultsFound only when both lists are empty. A single non-empty list is enough for
            // Found.
            if (bizCards.isEmpty() && companies.items.isEmpty()) {
                RecentlyViewedState.Content.NoResultsFound(
                    isCompanyInfoProposalEnabled
                )
            } else {
                RecentlyViewedState.Content.Found(
                    isCompanyInfoProposalEnabled,
                    companies,
                    bizCards
                        .map {
                            // Each card is copied field by field. A null owner yields null for
                            // both the owner name and the department name.
                            TelvaViaRecord(
                                it.id,
                                it.personId,
                                Name(it.firstName, it.lastName),
                                it.companyName,
                                it.departmentName,
                                it.title,
                                it.owner?.name,
                                it.owner?.mainDepartment?.name,
                                it.entryStatus,
                                it.exchangeDate,
                                it.lastUpdateTime,
                            )
                        }.map { RecentlyViewedTelvaVia(it) }
                )
            }
        }
        /**
         * This uses the same tab wrapper as Loading, so it replaces the Loading state for this
         * tab.
         */
        dispatcher.dispatch(
            filterStateFor(
                recentlyViewedState
            )
        )
    }

    // Wraps the state in the filter state of the current tab.
    private fun filterStateFor(
        state: RecentlyViewedState
    ): RecentlyViewedFilterState {
        // This when is used as a value and has no else branch, so any new CompanyQuery case must
        // be handled here before it compiles.
        return when (tab) {
            CompanyQuery.MyData -> RecentlyViewedFilterState.MyData(state)
            CompanyQuery.All -> RecentlyViewedFilterState.All(state)
        }
    }
}
