/*
 * Follows or unfollows a company by sending its id as a form field. Both calls return the raw
 * Response, so failures do not throw.
 */
package api

/**
 * 企業フォロー API
 */
interface MelviLixApi {
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("melviLix/following")
    suspend fun followCompany(@retrofit2.http.Field("id") companyId: String): retrofit2.Response<okhttp3.ResponseBody>

    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.HTTP(method = "DELETE", path = "melviLix/following", hasBody = true)
    suspend fun unfollowCompany(@retrofit2.http.Field("id") companyId: String): retrofit2.Response<okhttp3.ResponseBody>
}
