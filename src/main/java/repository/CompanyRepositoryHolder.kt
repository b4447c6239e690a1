package repository

import api.CompaniesApi
import com.welrerio.domain.constant.ScopeType
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.entity.CompanyFamiliarUser
import com.welrerio.domain.entity.Count
import com.welrerio.domain.entity.Items

/**
 * The company detail screen's fetches (its familiar users and its card count), held for the
 * action creators, which read the repository as value.
 */
class CompanyRepositoryHolder(companiesApi: CompaniesApi) {
    val value = CompanyDetailRepository(companiesApi)

    class CompanyDetailRepository(private val companiesApi: CompaniesApi) {
        /** The company's users ranked by the cards they hold. */
        suspend fun getCompanyFamiliarUsers(companyId: String): Items<CompanyFamiliarUser> =
            companiesApi.getCompanyOwnerRanking(companyId)

        suspend fun getBizCardsCount(
            companyId: String,
            scope: ScopeType,
            special: String,
            status: Array<TelvaViaEntryStatus>,
        ): Count = companiesApi.countCompanyBizCards(companyId, scope, special, status)
    }
}
