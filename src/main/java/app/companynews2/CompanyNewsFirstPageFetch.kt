package app.companynews2

import app.navigation2.PageNumber
import com.welrerio.domain.entity.CompanyId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class CompanyNewsFirstPageFetch(
    private val repository: CompanyNewsRepository,
    private val companyId: CompanyId
) {
    /**
     * All three page-1 requests start at once. The Triple is ordered company, internal, personnel,
     * which is not the order they are started in.
     */
    suspend fun CoroutineScope.fetch(): Triple<Any?, Any?, Any?> {
        val personnel = async {
            repository.companiesApi.fetchPersonnel(companyId.toString(), PageNumber(1))
        }

        val app = async {
            repository.companiesApi.fetchInternal(companyId.toString(), PageNumber(1))
        }

        val company = async {
            repository.companiesApi.fetchCompany(companyId.toString(), PageNumber(1))
        }

        return Triple(company.await(), app.await(), personnel.await())
    }
}
