package company.detail.state

import com.welrerio.domain.entity.QuataVan

sealed interface CompanyNewsResult {
    object Loading : CompanyNewsResult
    object Empty : CompanyNewsResult
    /**
     * Each kind of news is optional on its own, so any of them can be null.
     */
    data class Success(
        val personnelNews: QuataVan.PersonnelChangeNews?,
        val internalNews: QuataVan.InternalNews?,
        val companyNews: QuataVan.CompanyNews?,
    ) : CompanyNewsResult
}
