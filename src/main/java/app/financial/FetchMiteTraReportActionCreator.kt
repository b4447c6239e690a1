/*
 * Fetches a company's financial analysis report and publishes its progress as
 * FinancialReportAction states on the screen dispatcher. Offline requests end at Cancelled with no
 * call made. Otherwise Loading is dispatched before the API call, followed by Show or Failed
 * depending on whether the response carries an HTML report.
 */
package app.financial

import actioncreator.ScreenInstanceApiActionCreator1
import androidx.lifecycle.LifecycleCoroutineScope
import app.company.repository.CompanyRepositoryImpl
import app.error.ApiErrorHandler
import app.listeners.ValueHolder
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.Finance
import network.NetworkChecker
import report.state.ReportState
import screeninstance.ScreenInstanceDispatcher

class FetchMiteTraReportActionCreator(
    override val apiErrorHandler: ApiErrorHandler,
    override val dispatcher: ScreenInstanceDispatcher,
    override val coroutineScope: LifecycleCoroutineScope,
    private val financeHolder: ValueHolder,
    private val networkChecker: NetworkChecker,
) : ScreenInstanceApiActionCreator1<CompanyId>() {

    override suspend fun createActions(id: CompanyId) {
        if (!networkChecker.isConnected()) {
            dispatcher.dispatch(FinancialReportAction(ReportState.Cancelled))
            return
        }
        dispatcher.dispatch(FinancialReportAction(ReportState.Loading))
        // financeHolder must hold a CompanyRepositoryImpl; the response is treated as nullable,
        // and a null body or a null report both end as Failed.
        val finance = (financeHolder.value as CompanyRepositoryImpl).companiesApi.getCompanyFinance(id.toString()) as Finance?
        val analysisHtmlReport = finance?.analysisHtmlReport

        val state = if (analysisHtmlReport != null) ReportState.Show(analysisHtmlReport) else ReportState.Failed
        dispatcher.dispatch(FinancialReportAction(state))
    }
}
