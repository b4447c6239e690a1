/*
 * Declares the Retrofit service for company data, covering detail, finance, people, news, viewed
 * history, action logs, search and permalink conversion. Most calls return the converted body and
 * throw on a non-2xx reply. markCompanyViewed, postCompanyLog and searchCompaniesV2 return
 * retrofit2.Response instead, so their callers must check the status themselves. Paging is not
 * uniform: contacts use a cursor string, searchCompanies uses page with pageSize, company cards
 * use limit and offset, and the remaining paged lists take only page.
 */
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
     * CompanyId is not a String, so Retrofit turns it into the path segment through a registered
     * string converter, or through toString when none applies. The result is then URL-encoded.
     */
    @retrofit2.http.GET("companies/{id}/soc")
    suspend fun getCompanySoc(@retrofit2.http.Path("id") companyId: CompanyId): CompanySocResult

    @retrofit2.http.GET("companies/viewedRelatedBizCards")
    suspend fun getViewedRelatedCompanies(): List<ViewedCompany>

    @retrofit2.http.GET("companies/{id}")
    suspend fun getCompany(@retrofit2.http.Path("id") companyId: String): Item<Company>

    /**
     * The cursor is non-null and is therefore always sent, so even an empty value adds cursor= to
     * the URL.
     */
    @retrofit2.http.GET("companies/{id}/contacts")
    suspend fun getCompanyContacts(@retrofit2.http.Path("id") companyId: String, @retrofit2.http.Query("cursor") cursor: String): PagedItems<CompanyContact>

    /**
     * Filters one company's cards by a free-text query and entry statuses, paged by limit and
     * offset. Each status becomes a repeated entryStatus[] parameter.
     */
    @retrofit2.http.GET("companies/{id}/bizCards")
    suspend fun getCompanyBizCards(
        @retrofit2.http.Path("id") companyId: String,
        @retrofit2.http.Query("sort") sort: TelvaViaSort,
        @retrofit2.http.Query("scopeType") scopeType: ScopeType,
        @retrofit2.http.Query("scopeId") scopeId: String,
        @retrofit2.http.Query("limit") limit: Int,
        @retrofit2.http.Query("offset") offset: Int,
        @retrofit2.http.Query("entryStatus[]") entryStatus: Array<TelvaViaEntryStatus>,
        @retrofit2.http.Query("query") query: String
    ): Items<TelvaViaMinimum>

    /**
     * Takes the same scope and status filters as getCompanyBizCards but no query, so the count is
     * not narrowed by text.
     */
    @retrofit2.http.GET("companies/{id}/bizCards/count")
    suspend fun countCompanyBizCards(
            @retrofit2.http.Path("id") companyId: String,
            @retrofit2.http.Query("scopeType") scopeType: ScopeType,
            @retrofit2.http.Query("scopeId") scopeId: String,
            @retrofit2.http.Query("entryStatus[]") entryStatus: Array<TelvaViaEntryStatus>
    ): Count

    @retrofit2.http.GET("companies/{id}/finance")
    suspend fun getCompanyFinance(@retrofit2.http.Path("id") companyId: String): Finance

    @retrofit2.http.GET("companies/{id}/opportunities")
    suspend fun getCompanyOpportunities(
            @retrofit2.http.Path("id") companyId: String,
            @retrofit2.http.Query("page") page: Int
    ): OpportunityList

    /**
     * Takes no company id, and the reports are paged by page alone.
     */
    @retrofit2.http.GET("companies/miteTraReports")
    suspend fun getMiteTraReports(
            @retrofit2.http.Query("page") page: Int
    ): MiteTraReportList

    /**
     * Paths keyed by welrerioOrganizationCode take that code, not the company id used by other
     * companies paths.
     */
    @retrofit2.http.GET("companies/{welrerioOrganizationCode}/executives")
    suspend fun getCompanyExecutives(
        @retrofit2.http.Path("welrerioOrganizationCode") welrerioOrganizationCode: String,
        @retrofit2.http.Query("page") page: Int
    ): MiriVelList

    @retrofit2.http.GET("companies/viewed")
    suspend fun getRecentlyViewedCompanies(
            @retrofit2.http.Query("scopeType") scopeType: ScopeType,
            @retrofit2.http.Query("scopeId") scopeId: String
    ): List<RecentlyViewedCompany>

    /**
     * The argument goes into the path unchanged apart from URL encoding. The raw Response means a
     * failed reply does not throw.
     */
    @retrofit2.http.POST("companies/{id}/viewed")
    suspend fun markCompanyViewed(@retrofit2.http.Path("id") companyIdOrSocString: String): retrofit2.Response<okhttp3.ResponseBody>

    @retrofit2.http.GET("companies/{id}/ownerRanking")
    suspend fun getCompanyOwnerRanking(@retrofit2.http.Path("id") companyId: String): Items<CompanyFamiliarUser>

    @retrofit2.http.GET("companies/{id}/companyNews")
    suspend fun getCompanyNews(@retrofit2.http.Path("id") companyId: String, @retrofit2.http.Query("page") page: Int): QuataVanList.CompanyNewsList

    @retrofit2.http.GET("companies/{id}/zalmeBex")
    suspend fun getZalmeBex(
            @retrofit2.http.Path("id") companyId: String,
            @retrofit2.http.Query("page") page: Int
    ): QuataVanList.ZalmeBexList

    @retrofit2.http.GET("companies/{id}/internalNews")
    suspend fun getInternalNews(
            @retrofit2.http.Path("id") companyId: String,
            @retrofit2.http.Query("page") page: Int
    ): QuataVanList.InternalNewsList

    /**
     * Sends the CompanyAction as a single form field named action. The path keeps its trailing
     * slash, so the request URL ends in logs/.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("companies/{id}/logs/")
    suspend fun postCompanyLog(
        @retrofit2.http.Path("id") companyId: String,
        @retrofit2.http.Field("action") action: CompanyAction
    ): retrofit2.Response<okhttp3.ResponseBody>

    /**
     * The result comes wrapped in retrofit2.Response, unlike searchCompanies, which returns its list bare.
     */
    @retrofit2.http.GET("companiesV2/search")
    suspend fun searchCompaniesV2(
            @retrofit2.http.Query("query") query: String,
            @retrofit2.http.Query("page") page: Int
    ): retrofit2.Response<CompanyV2SearchResultList>

    /**
     * Keyed by welrerioOrganizationCode like the other companiesV2 paths. It returns CompanyV2
     * directly, with no Item wrapper.
     */
    @retrofit2.http.GET("companiesV2/{welrerioOrganizationCode}")
    suspend fun getCompanyV2(@retrofit2.http.Path("welrerioOrganizationCode") welrerioOrganizationCode: String): CompanyV2

    @retrofit2.http.GET("companiesV2/viewed")
    suspend fun getViewedCompaniesV2(): List<ViewedCompanyV2>

    /**
     * Searches within a scope using page and pageSize. The list comes back bare, so an HTTP error
     * throws.
     */
    @retrofit2.http.GET("companies/search")
    suspend fun searchCompanies(
            @retrofit2.http.Query("query") query: String,
            @retrofit2.http.Query("scopeType") scopeType: ScopeType,
            @retrofit2.http.Query("scopeId") scopeId: String,
            @retrofit2.http.Query("page") page: Int,
            @retrofit2.http.Query("pageSize") pageSize: Int
    ): CompanySearchResultList

    /**
     * Uses the same encrypted query as the card permalink conversion, but the result is
     * ValidPermalinkId.Company.
     */
    @retrofit2.http.GET("companies/convert")
    suspend fun convertPermalinkToCompany(
        @retrofit2.http.Query("encrypted") permalinkId: String
    ): ValidPermalinkId.Company
}
