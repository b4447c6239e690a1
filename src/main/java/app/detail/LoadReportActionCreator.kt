/*
 * Looks up an analysis report in memory for the signed-in user and the given company, then
 * dispatches one LoadReportAction. That action is Success with the cached report, or Empty when
 * there is no user or no cache entry. Nothing is fetched here. The cache key pairs the user's
 * email with the company id.
 */
package app.detail

import androidx.lifecycle.LifecycleCoroutineScope
import com.welrerio.domain.entity.CompanyId
import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import data.local.CompanyAnalysisReportOnMemoryDataSource
import screeninstance.QueryChangedActionCreator

class LoadReportActionCreator (
    override val dispatcher: ScreenInstanceDispatcher,
    override val scope: LifecycleCoroutineScope,
    private val companyInfoCache: CompanyAnalysisReportOnMemoryDataSource
) : QueryChangedActionCreator<Any?>() {

    override suspend fun perform(companyId: Any?) {

        // The parameter is Any?, so any value that is not a CompanyId throws ClassCastException
        // here.
        val companyId = companyId as CompanyId

        val xenoCompanyInfoCacheId = companyInfoCache
            .me
            .getMeOrNull()
            ?.user
            ?.let { CompanyAnalysisReportOnMemoryDataSource.CacheId(userEmail = it.email, companyId = companyId) }

        // Without a signed-in user there is no cache key, so Empty is dispatched.
        if (xenoCompanyInfoCacheId == null) {
            dispatcher.dispatch(LoadReportAction(DetailState.Empty))
            return
        }

        // A miss gives null, which leads to Empty below.
        val xenoCompany = companyInfoCache.cache[xenoCompanyInfoCacheId]
        if (xenoCompany != null) {
            dispatcher.dispatch(
                LoadReportAction(
                    DetailState.Success(xenoCompany)
                )
            )
        } else {
            dispatcher.dispatch(LoadReportAction(DetailState.Empty))
        }
    }

}
