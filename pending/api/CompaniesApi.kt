package api

import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.domain.constant.CompanyAction
import com.welrerio.domain.constant.ScopeType
import com.welrerio.domain.entity.TelvaViaMinimum
import com.welrerio.domain.entity.Company
import com.welrerio.domain.entity.CompanyContact
import com.welrerio.domain.entity.MiriVelList
import com.welrerio.domain.entity.CompanyFamiliarUser
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.QuataVanList
import com.welrerio.domain.entity.CompanySearchResultList
import com.welrerio.domain.entity.CompanySocResult
import com.welrerio.domain.entity.CompanyV2
import com.welrerio.domain.entity.CompanyV2SearchResultList
import com.welrerio.domain.entity.Count
import com.welrerio.domain.entity.Finance
import com.welrerio.domain.entity.MiteTraReportList
import com.welrerio.domain.entity.Item
import com.welrerio.domain.entity.Items
import com.welrerio.domain.entity.OpportunityList
import com.welrerio.domain.entity.PagedItems
import com.welrerio.domain.entity.RecentlyViewedCompany
import com.welrerio.domain.entity.ValidPermalinkId
import com.welrerio.domain.entity.ViewedCompany
import com.welrerio.domain.entity.ViewedCompanyV2

/**
 * Company endpoints. companies paths take a company id, while companiesV2 paths take
 * welrerioOrganizationCode.
 */
interface CompaniesApi {

    /**
     * This is the only method here whose id is typed CompanyId rather than String.
     */
    @zi0.f_2("companies/{id}/soc")
    suspend fun getCompanySoc(@zi0.s_2("id") companyId: CompanyId): CompanySocResult

    @zi0.f_2("companies/viewedRelatedBizCards")
    suspend fun getViewedRelatedCompanies(): List<ViewedCompany>

    @zi0.f_2("companies/{id}")
    suspend fun getCompany(@zi0.s_2("id") companyId: String): Item<Company>

    /**
     * Pages with a cursor string, while the news, opportunity and executive lists page by page
     * number.
     */
    @zi0.f_2("companies/{id}/contacts")
    suspend fun getCompanyContacts(@zi0.s_2("id") companyId: String, @zi0.t_2("cursor") cursor: String): PagedItems<CompanyContact>

    /**
     * Pages with limit and offset, and filters by scope and entry status like the bizCards list
     * endpoints.
     */
    @zi0.f_2("companies/{id}/bizCards")
    suspend fun getCompanyBizCards(
        @zi0.s_2("id") companyId: String,
        @zi0.t_2("sort") sort: TelvaViaSort,
        @zi0.t_2("scopeType") scopeType: ScopeType,
        @zi0.t_2("scopeId") scopeId: String,
        @zi0.t_2("limit") limit: Int,
        @zi0.t_2("offset") offset: Int,
        @zi0.t_2("entryStatus[]") entryStatus: Array<TelvaViaEntryStatus>,
        @zi0.t_2("query") query: String
    ): Items<TelvaViaMinimum>

    /**
     * Takes the same scope and entry status keys as getCompanyBizCards but no query, so the count
     * ignores any text filter.
     */
    @zi0.f_2("companies/{id}/bizCards/count")
    suspend fun countCompanyBizCards(
            @zi0.s_2("id") companyId: String,
            @zi0.t_2("scopeType") scopeType: ScopeType,
            @zi0.t_2("scopeId") scopeId: String,
            @zi0.t_2("entryStatus[]") entryStatus: Array<TelvaViaEntryStatus>
    ): Count

    @zi0.f_2("companies/{id}/finance")
    suspend fun getCompanyFinance(@zi0.s_2("id") companyId: String): Finance

    @zi0.f_2("companies/{id}/opportunities")
    suspend fun getCompanyOpportunities(
            @zi0.s_2("id") companyId: String,
            @zi0.t_2("page") page: Int
    ): OpportunityList

    @zi0.f_2("companies/miteTraReports")
    suspend fun getMiteTraReports(
            @zi0.t_2("page") page: Int
    ): MiteTraReportList

    /**
     * Paths keyed by welrerioOrganizationCode take that code, not the company id used by other
     * companies paths.
     */
    @zi0.f_2("companies/{welrerioOrganizationCode}/executives")
    suspend fun getCompanyExecutives(
        @zi0.s_2("welrerioOrganizationCode") welrerioOrganizationCode: String,
        @zi0.t_2("page") page: Int
    ): MiriVelList

    @zi0.f_2("companies/viewed")
    suspend fun getRecentlyViewedCompanies(
            @zi0.t_2("scopeType") scopeType: ScopeType,
            @zi0.t_2("scopeId") scopeId: String
    ): List<RecentlyViewedCompany>

    @zi0.o_2("companies/{id}/viewed")
    suspend fun markCompanyViewed(@zi0.s_2("id") companyIdOrSocString: String): wi0.z_2<dh0.e0_2>

    @zi0.f_2("companies/{id}/ownerRanking")
    suspend fun getCompanyOwnerRanking(@zi0.s_2("id") companyId: String): Items<CompanyFamiliarUser>

    @zi0.f_2("companies/{id}/companyNews")
    suspend fun getCompanyNews(@zi0.s_2("id") companyId: String, @zi0.t_2("page") page: Int): QuataVanList.CompanyNewsList

    @zi0.f_2("companies/{id}/zalmeBex")
    suspend fun getZalmeBex(
            @zi0.s_2("id") companyId: String,
            @zi0.t_2("page") page: Int
    ): QuataVanList.ZalmeBexList

    @zi0.f_2("companies/{id}/internalNews")
    suspend fun getInternalNews(
            @zi0.s_2("id") companyId: String,
            @zi0.t_2("page") page: Int
    ): QuataVanList.InternalNewsList

    /**
     * The path string ends with a slash, and action is sent as a field rather than in the query.
     */
    @zi0.e_2
    @zi0.o_2("companies/{id}/logs/")
    suspend fun postCompanyLog(
        @zi0.s_2("id") companyId: String,
        @zi0.c_2("action") action: CompanyAction
    ): wi0.z_2<dh0.e0_2>

    /**
     * The result comes wrapped in wi0.z_2, unlike searchCompanies, which returns its list bare.
     */
    @zi0.f_2("companiesV2/search")
    suspend fun searchCompaniesV2(
            @zi0.t_2("query") query: String,
            @zi0.t_2("page") page: Int
    ): wi0.z_2<CompanyV2SearchResultList>

    @zi0.f_2("companiesV2/{welrerioOrganizationCode}")
    suspend fun getCompanyV2(@zi0.s_2("welrerioOrganizationCode") welrerioOrganizationCode: String): CompanyV2

    @zi0.f_2("companiesV2/viewed")
    suspend fun getViewedCompaniesV2(): List<ViewedCompanyV2>

    /**
     * Pages with page and pageSize, plus a scope, unlike searchCompaniesV2, which takes only query
     * and page.
     */
    @zi0.f_2("companies/search")
    suspend fun searchCompanies(
            @zi0.t_2("query") query: String,
            @zi0.t_2("scopeType") scopeType: ScopeType,
            @zi0.t_2("scopeId") scopeId: String,
            @zi0.t_2("page") page: Int,
            @zi0.t_2("pageSize") pageSize: Int
    ): CompanySearchResultList

    /**
     * Uses the same "encrypted" key as bizcards/convert.
     */
    @zi0.f_2("companies/convert")
    suspend fun convertPermalinkToCompany(
        @zi0.t_2("encrypted") permalinkId: String
    ): ValidPermalinkId.Company
}
