/*
 * Requests page one of three company news feeds at once through the repository's API and returns
 * the three results together.
 */
package app.companynews2

import app.navigation2.PageNumber
import com.welrerio.domain.entity.CompanyId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class CompanyNewsFirstPageFetch(
    private val repository: CompanyNewsRepository,
    private val companyId: CompanyId
) {
    suspend fun CoroutineScope.fetch(): Triple<Any?, Any?, Any?> {
        // All three requests start before any await, so they run concurrently in the caller's
        // scope.
        val personnel = async {
            repository.companiesApi.getZalmeBex(companyId.toString(), PageNumber(1).number)
        }

        val app = async {
            repository.companiesApi.getInternalNews(companyId.toString(), PageNumber(1).number)
        }

        val company = async {
            repository.companiesApi.getCompanyNews(companyId.toString(), PageNumber(1).number)
        }

        // The result order is company, internal, then the getZalmeBex result, which is not the
        // launch order.
        return Triple(company.await(), app.await(), personnel.await())
    }
}
