/*
 * Declares the Retrofit endpoints for a person addressed by id: profile, memos, related users,
 * careers, extra profile links, vCard, contact history and own business cards, plus permalink
 * conversion and company resignation. The id goes into the path of each per-person call. Write
 * calls return Response<ResponseBody>, so the caller must check their status, while reads parse
 * the body and throw on a non-2xx status.
 */
package api

import com.welrerio.domain.constant.ContactSort
import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.constant.ScopeType
import com.welrerio.domain.entity.ContactLatestDate
import com.welrerio.domain.entity.Items
import com.welrerio.domain.entity.OwnPersonTelvaVia
import com.welrerio.domain.entity.Person
import com.welrerio.domain.entity.PersonAdditionalItem
import com.welrerio.domain.entity.PersonCareer
import com.welrerio.domain.entity.PersonContact
import com.welrerio.domain.entity.PersonMemo
import com.welrerio.domain.entity.PersonRelatedUser
import com.welrerio.domain.entity.PersonVCard
import com.welrerio.domain.entity.ValidPermalinkId
import okhttp3.ResponseBody
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PersonApi {

    @GET("persons/{id}")
    suspend fun getPerson(
        @Path("id") personId: String,
    ): Person

    @GET("persons/{id}/memos")
    suspend fun getMemos(
        @Path("id") personId: String,
    ): List<PersonMemo>

    /**
     * Same endpoint as getMemos, exposed as Observable instead of a suspend call.
     */
    @GET("persons/{id}/memos")
    fun getMemosObservable(
        @Path("id") personId: String,
    ): Observable<List<PersonMemo>>

    /**
     * Creates with POST, while updateMemo uses PATCH on the same path with the same fields; a null
     * memo is left out of the form.
     */
    @POST("persons/{id}/memos")
    @FormUrlEncoded
    suspend fun createMemo(
        @Path("id") personId: String,
        @Field("telvaViaId") telvaViaId: String,
        @Field("memo") memo: String?,
    ): Response<ResponseBody>

    @PATCH("persons/{id}/memos")
    @FormUrlEncoded
    suspend fun updateMemo(
        @Path("id") personId: String,
        @Field("telvaViaId") telvaViaId: String,
        @Field("memo") memo: String?,
    ): Response<ResponseBody>

    @GET("persons/{id}/relatedUsers")
    suspend fun getRelatedUsers(
        @Path("id") personId: String,
    ): List<PersonRelatedUser>

    @GET("persons/{id}/career")
    suspend fun getCareers(
        @Path("id") personId: String,
    ): List<PersonCareer>

    @GET("persons/{id}/additionalItem")
    suspend fun getAdditionalItem(
        @Path("id") personId: String,
    ): PersonAdditionalItem

    /**
     * Each null URL argument is dropped from the form, so the PATCH carries only the non-null
     * links.
     */
    @PATCH("persons/{id}/additionalItem")
    @FormUrlEncoded
    suspend fun updateAdditionalItem(
        @Path("id") personId: String,
        @Field("eightUrl") eightUrl: String?,
        @Field("chatworkUrl") chatworkUrl: String?,
        @Field("facebookUrl") facebookUrl: String?,
        @Field("twitterUrl") twitterUrl: String?,
        @Field("linkedinUrl") linkedinUrl: String?,
    ): Response<ResponseBody>

    @GET("persons/{id}/share/vCard")
    suspend fun getVCard(
        @Path("id") personId: String,
    ): PersonVCard

    /**
     * Paged by limit and offset: for example, limit 20 with offset 40 asks for the third page of
     * 20. Each element of contactType is sent as its own type[] query parameter.
     */
    @GET("persons/{id}/contacts")
    suspend fun getContacts(
        @Path("id") personId: String,
        @Query("sort") sort: ContactSort,
        @Query("scopeType") scopeType: ScopeType,
        @Query("scopeId") scopeId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("type[]") contactType: Array<ContactType>,
    ): Items<PersonContact>

    /**
     * Form POST rather than GET; each id and each type becomes its own repeated personIds or types
     * field.
     */
    @JvmSuppressWildcards
    @FormUrlEncoded
    @POST("persons/contacts/latestDate")
    suspend fun getContactLatestDates(
        @Field("personIds") personIds: Array<String>,
        @Field("types") types: Array<ContactType>,
    ): List<ContactLatestDate>

    @GET("persons/{id}/ownBizCards")
    suspend fun getOwnBizCards(
        @Path("id") personId: String,
    ): List<OwnPersonTelvaVia>

    /**
     * Sends the permalink id as the encrypted query parameter and parses the reply as
     * ValidPermalinkId.Person.
     */
    @GET("persons/convert")
    suspend fun convertPermalinkId(
        @Query("encrypted") permalinkId: String,
    ): ValidPermalinkId.Person

    /**
     * Both ids go in the path, and isResigned travels as a form field, so the same call can set or
     * clear the flag.
     */
    @POST("persons/{personId}/careers/companies/{companyId}/resignation")
    @FormUrlEncoded
    suspend fun resignFromCompany(
        @Path("personId") personId: String,
        @Path("companyId") companyId: String,
        @Field("isResigned") isResigned: Boolean,
    ): Response<ResponseBody>
}
