/*
 * Declares the Retrofit endpoints for news: one detail call per news kind, each taking the news id
 * as a path segment, plus hiding, unhiding and paging through hidden company names.
 */
package api

import com.welrerio.domain.entity.BelongingCompanyNewsDetail
import com.welrerio.domain.entity.CompanyNewsDetail
import com.welrerio.domain.entity.ObraRelList
import com.welrerio.domain.entity.InternalNewsDetail
import com.welrerio.domain.entity.ZalmeBexDetail
import com.welrerio.domain.entity.RenewalTelvaViaNewsDetail
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NewsApi {
    @GET("news/zalmeBex/{id}")
    suspend fun getZalmeBex(@Path("id") newsId: String): ZalmeBexDetail<*>

    @GET("news/renewalTelvaViaNews/{id}")
    suspend fun getRenewalTelvaViaNews(@Path("id") newsId: String): RenewalTelvaViaNewsDetail

    @GET("news/companyNews/{id}")
    suspend fun getCompanyNews(@Path("id") newsId: String): CompanyNewsDetail

    @GET("news/ucompanyNews/{id}")
    suspend fun getBelongingCompanyNews(@Path("id") newsId: String): BelongingCompanyNewsDetail

    @GET("news/internalNews/{id}")
    suspend fun getInternalNews(
        @Path("id") newsId: String,
    ): InternalNewsDetail

    /**
     * Hiding and unhiding use the same path, with POST versus DELETE, and both send a companyName
     * form field. Both return the raw Response, so the caller checks the status.
     */
    @FormUrlEncoded
    @POST("news/hiddenCompanies")
    suspend fun hideCompany(
        @Field("companyName") companyName: String,
    ): Response<okhttp3.ResponseBody>

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "news/hiddenCompanies", hasBody = true)
    suspend fun unhideCompany(@Field("companyName") companyName: String): Response<okhttp3.ResponseBody>

    @GET("news/hiddenCompanies")
    suspend fun getHiddenCompanies(
        @Query("page") page: Int,
    ): ObraRelList
}
