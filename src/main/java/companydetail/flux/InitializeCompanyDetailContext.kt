/*
 * Drives the first load of a company detail screen: it resolves an organization code, loads the
 * company's follow state and reports each outcome as an action on the dispatcher. execute starts a
 * delayed FetchCompanyStarted alongside loadCompanyDetail. On success, loadCompanyDetail caches
 * any analysis report, dispatches the success action with the caller's company name and starts
 * four loaders keyed by the company id. Every other outcome dispatches one action and stops.
 */
package companydetail.flux

import account.MeProvider
import app.state.OrganizationCodeState
import com.welrerio.domain.entity.WelrerioOrganizationCode
import com.welrerio.feature.companydetailsoc.SocActivityArgs
import company.detail.state.CompanyDetailLoader
import company.detail.state.CompanyFollowResult
import app.navigation2.PageNumber
import companydetail.flux.CompanyDetailAction.Dismissed as BackPressed
import companydetail.flux.CompanyDetailAction.FetchCompanyFailed
import companydetail.flux.CompanyDetailAction.FetchCompanySucceed as FetchCompanyFollowSucceed
import companydetail.flux.CompanyDetailAction.InvalidSocErrorOccurred as FetchCompanyInvalidSocError
import companydetail.flux.CompanyDetailAction.FetchCompanyStarted
import companydetail.flux.CompanyDetailAction.SocNotFoundErrorOccurred as FetchSocNotFoundError
import companydetail.flux.CompanyDetailAction.Reset as HideCompanyDetailPlaceholder
import companydetail.flux.CompanyDetailAction.Initial
import flux.dispatcher.Dispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InitializeCompanyDetailContext(
    val repository: CompanyDetailLoader,
    val meProvider: MeProvider,
    val stateSink: Dispatcher,
    val companyLoader: FetchCompanyFamiliarUsersActionCreator,
    val summaryLoader: FetchCompanyActionCreator,
    val newsLoader: FetchCompanyLatestContactsActionCreator,
    val relatedLoader: GetCompanyBizCardsCountActionCreator
) {

    /**
     * coroutineScope suspends until every child has finished, including coroutines launched inside
     * loadCompanyDetail, so the returned Job is the loading coroutine's and is already complete
     * when execute returns.
     */
    suspend fun execute(args: SocActivityArgs): Job = coroutineScope {
        // Runs alongside the loading job and fires once the delay has passed, unless loading finished first
        val startedJob = launch {
            delay(INITIALIZE_DELAY)
            stateSink.dispatch(FetchCompanyStarted)
        }
        launch {
            loadCompanyDetail(args)
            // With INITIALIZE_DELAY at 1000 ms, a load taking 400 ms cancels the pending dispatch,
            // while one taking 1500 ms lets FetchCompanyStarted go out at the 1000 ms mark first.
            startedJob.cancel()
        }
    }

    private suspend fun CoroutineScope.loadCompanyDetail(args: SocActivityArgs) {
        // Args holding a company id need a lookup first: Cancelled maps to FetchSocNotFoundError,
        // Idle to FetchCompanyInvalidSocError, Refreshing to BackPressed and anything else to
        // HideCompanyDetailPlaceholder, and each of these returns without loading further.
        val socCode: WelrerioOrganizationCode = when (args) {
            is SocActivityArgs.SocArgsWithCompany -> when (val result = repository.companyRepository.fetchOrganizationCode(args.companyId)) {
                is OrganizationCodeState.Success -> result.welrerioOrganizationCode
                is OrganizationCodeState.Cancelled -> return stateSink.dispatch(FetchSocNotFoundError(args.companyId))
                is OrganizationCodeState.Idle -> return stateSink.dispatch(FetchCompanyInvalidSocError(args.companyId))
                is OrganizationCodeState.Refreshing -> return stateSink.dispatch(BackPressed)
                else -> return stateSink.dispatch(HideCompanyDetailPlaceholder)
            }
            is SocActivityArgs.SocArgsWithSoc -> args.soc
        }
        // Requests the first page of executives in a separate child coroutine whose result is not
        // used here, so it overlaps the follow-state load below.
        launch { repository.companyRepository.getCompanyExecutives(socCode, PageNumber(1)) }
        stateSink.dispatch(Initial)

        when (val result = repository.loadCompanyFollowState(socCode)) {
            is CompanyFollowResult.Success -> {
                val analysisHtmlReport = result.finance?.analysisHtmlReport
                val companyId = result.company.companyId
                // The report is cached only when both it and the company id are present.
                if (analysisHtmlReport != null && companyId != null) {
                    repository.companyRepository.analysisReportOnMemoryDataSource.put(companyId, analysisHtmlReport)
                }
                val me = meProvider.fetch()
                stateSink.dispatch(
                    FetchCompanyFollowSucceed(
                        company = result.company,
                        finance = result.finance,
                        companyName = args.companyName,
                        isContractCountryJapan = me.isContractCountryJapan,
                        shouldShowCompanyFollowTooltip = result.shouldShowCompanyFollowTooltip
                    )
                )
                // The four loaders start concurrently, after the success action, and only when the
                // company has an id.
                result.company.companyId?.let { companyId ->
                    launch { companyLoader.execute(companyId) }
                    launch { summaryLoader.execute(companyId) }
                    launch { newsLoader.execute(companyId) }
                    launch { relatedLoader.execute(companyId) }
                }
            }
            // Only this branch returns early, but Hidden and Failure also end the method, since
            // nothing follows the when.
            CompanyFollowResult.Unavailable -> {
                return stateSink.dispatch(BackPressed)
            }
            CompanyFollowResult.Hidden -> {
                stateSink.dispatch(FetchCompanyFailed)
            }
            CompanyFollowResult.Failure -> {
                stateSink.dispatch(HideCompanyDetailPlaceholder)
            }
        }
    }

    private companion object {
        private const val INITIALIZE_DELAY = 1000L
    }

    /** The company detail screen's form of [execute]. */
    suspend operator fun invoke(args: SocActivityArgs): Job = execute(args)
}
