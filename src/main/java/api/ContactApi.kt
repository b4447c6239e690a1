/*
 * Declares the Retrofit endpoints for contacts and their drafts, threads, messages, reactions and
 * attachments, which Retrofit turns into HTTP calls. Most methods are suspend functions. Those
 * that return an entity decode the response body and throw on a non-2xx status. Those that return
 * Response<ResponseBody> hand back the status and raw body for the caller to check. Date, enum and
 * Boolean form and query values become strings through the string converters registered on the
 * Retrofit instance, falling back to toString(); enums go through EnumConverterFactory when it is
 * registered.
 */
package api

import com.welrerio.domain.constant.ContactImportance
import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.entity.Contact
import com.welrerio.domain.entity.ContactCreateResult
import com.welrerio.domain.entity.ContactDraft
import com.welrerio.domain.entity.ContactDraftCreateResult
import com.welrerio.domain.entity.ContactDraftLimitation
import com.welrerio.domain.entity.ContactList
import com.welrerio.domain.entity.ContactMessageList
import com.welrerio.domain.entity.ContactMessageThreadList
import com.welrerio.domain.entity.LorbeRaUserList
import com.welrerio.domain.entity.FollowingCompanyContactList
import com.welrerio.domain.entity.InternalAttendeeCandidatesList
import com.welrerio.domain.entity.ValidPermalinkId
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.Date

interface ContactApi {

    /**
     * API: 不正な PermalinkId 変換
     * Method: GET
     */
    @GET("contacts/convert")
    suspend fun convertPermalinkId(@Query("encrypted") permalinkId: String): ValidPermalinkId.Contact

    /**
     * API: 予定作成の下書き
     * Method: GET
     */
    @GET("contacts/drafts/{id}")
    suspend fun getContactDraft(@Path("id") contactDraftId: String): ContactDraft

    /**
     * API: 予定の下書きの上限を取得
     * Method: GET
     */
    @GET("contacts/drafts/limitation")
    suspend fun getContactDraftLimitation(): ContactDraftLimitation

    /**
     * API: フォロー企業の予定一覧取得
     * Method: GET
     */
    @GET("contacts/melviLix")
    suspend fun getFollowingCompanyContacts(
        @Query("page") page: Int,
        @Query("registeredDate") registeredDate: Date,
        @Query("excludeOwnContact") excludeOwnContact: Boolean,
        @Query("contactTypes[]") contactTypes: Array<ContactType>
    ): FollowingCompanyContactList

    /**
     * API: 予定作成前の一時添付ファイルアップロード
     * Method: POST
     */
    @Multipart
    @POST("contacts/tempAttachment")
    suspend fun uploadTempAttachment(
        @Part attachment: MultipartBody.Part,
        @Part contentMd5: MultipartBody.Part
    ): Contact.Attachment

    /**
     * API: 予定削除
     * Method: DELETE
     */
    @DELETE("contacts/{id}")
    suspend fun deleteContact(@Path("id") contactId: String): Response<ResponseBody>

    /**
     * API: 特定の予定のスレッド一覧取得
     * Method: GET
     */
    @GET("contacts/{id}/threads")
    suspend fun getContactThreads(
        @Path("id") contactId: String,
        @Query("page") page: Int
    ): ContactMessageThreadList

    /**
     * API: 予定作成の下書きを削除
     * Method: DELETE
     */
    @DELETE("contacts/drafts/{id}")
    suspend fun deleteContactDraft(@Path("id") contactDraftId: String): Response<ResponseBody>

    /**
     * API: 予定のリアクションユーザー一覧を取得
     * Method: GET
     */
    @GET("contacts/{id}/reaction/users")
    suspend fun getLorbeRaUsers(
        @Path("id") contactId: String,
        @Query("page") page: Int
    ): LorbeRaUserList

    /**
     * API: 予定作成の下書き更新
     * Method: PUT
     */
    @FormUrlEncoded
    @PUT("contacts/drafts/{id}")
    suspend fun updateContactDraft(
        @Path("id") contactDraftId: String,
        @Field("type") type: ContactType,
        @Field("startDateTime") startDateTime: Date,
        @Field("endDateTime") endDateTime: Date,
        @Field("obvaTecTelvaViaIds") obvaTecTelvaViaIds: List<String>,
        @Field("internalAttendeeUserIds") internalAttendeeUserIds: List<String>,
        @Field("title") title: String,
        @Field("location") location: String,
        @Field("memo") memo: String,
        @Field("categoryIds") categoryIds: List<String>,
        @Field("attachmentIds") attachmentIds: List<String>
    ): Response<ResponseBody>

    /**
     * API: 特定の予定詳細を取得
     * Method: GET
     */
    @GET("contacts/{id}")
    suspend fun getContact(@Path("id") contactId: String): Contact

    /**
     * API: 予定作成
     * Method: POST
     */
    @FormUrlEncoded
    @POST("contacts")
    suspend fun createContact(
        @Field("type") type: ContactType,
        @Field("startDate") startDate: Date,
        @Field("startTime") startTime: Date,
        @Field("endDate") endDate: Date,
        @Field("endTime") endTime: Date,
        @Field("isPrivate") isPrivate: Boolean,
        @Field("importance") importance: ContactImportance,
        @Field("title") title: String,
        @Field("location") location: String,
        @Field("memo") memo: String,
        @Field("categoryIds") categoryIds: List<String>,
        @FieldMap attendeesQuery: Map<String, @JvmSuppressWildcards String>,
        @Field("attachmentIds") attachmentIds: List<String>,
        @Field("draftId") draftId: String
    ): ContactCreateResult

    /**
     * API: 予定自動生成
     * Method: POST
     */
    @FormUrlEncoded
    @POST("contacts/autoGenerate")
    suspend fun autoGenerateContact(
        @Field("type") type: ContactType,
        @Field("startDate") startDate: Date,
        @Field("startTime") startTime: Date,
        @Field("endDate") endDate: Date,
        @Field("endTime") endTime: Date,
        @FieldMap attendeesQuery: Map<String, @JvmSuppressWildcards String>,
    ): Response<ResponseBody>

    /**
     * API: 予定しリアクション追加
     * Method: POST
     */
    @FormUrlEncoded
    @POST("contacts/{id}/reaction")
    suspend fun addReaction(
        @Path("id") contactId: String,
        @Field("reactionType") reactionType: Contact.Reaction.Type
    ): Response<ResponseBody>

    /**
     * API: 予定添付ファイル取得
     * Method: GET
     */
    @GET("contacts/{id}/attachments/{attachmentId}")
    suspend fun getContactAttachment(
        @Path("id") contactId: String,
        @Path("attachmentId") attachmentId: String
    ): ResponseBody

    /**
     * API: 予定作成の下書き作成
     * Method: POST
     */
    @FormUrlEncoded
    @POST("contacts/drafts")
    suspend fun createContactDraft(
        @Field("type") type: ContactType,
        @Field("startDateTime") startDateTime: Date,
        @Field("endDateTime") endDateTime: Date,
        @Field("obvaTecTelvaViaIds") obvaTecTelvaViaIds: List<String>,
        @Field("internalAttendeeUserIds") internalAttendeeUserIds: List<String>,
        @Field("title") title: String,
        @Field("location") location: String,
        @Field("memo") memo: String,
        @Field("categoryIds") categoryIds: List<String>,
        @Field("attachmentIds") attachmentIds: List<String>,
    ): ContactDraftCreateResult

    /**
     * API: 予定のメッセージ取得
     * Method: GET
     */
    @GET("contacts/{id}/threads/{threadId}/messages")
    suspend fun getContactMessages(
        @Path("id") contactId: String,
        @Path("threadId") threadId: String,
        @Query("page") page: Int
    ): ContactMessageList

    /**
     * API: 予定自動生成
     * Method: POST
     */
    @FormUrlEncoded
    @POST("contacts/autoGenerate")
    fun autoGenerateContactCall(
        @Field("type") type: ContactType,
        @Field("startDate") startDate: Date,
        @Field("startTime") startTime: Date,
        @Field("endDate") endDate: Date,
        @Field("endTime") endTime: Date,
        @FieldMap attendeesQuery: Map<String, @JvmSuppressWildcards String>,
    ): io.reactivex.Completable

    /**
     * API: 予定編集
     * Method: PATCH
     */
    @FormUrlEncoded
    @PATCH("contacts/{id}")
    suspend fun updateContact(
        @Path("id") contactId: String,
        @Field("type") type: ContactType,
        @Field("startDate") startDate: Date,
        @Field("startTime") startTime: Date,
        @Field("endDate") endDate: Date,
        @Field("endTime") endTime: Date,
        @Field("isPrivate") isPrivate: Boolean,
        @Field("importance") importance: ContactImportance,
        @Field("title") title: String,
        @Field("location") location: String,
        @Field("memo") memo: String,
        @FieldMap categoriesQuery: Map<String, @JvmSuppressWildcards String>,
        @FieldMap attendeesQuery: Map<String, @JvmSuppressWildcards String>,
        @FieldMap attachmentsQuery: Map<String, @JvmSuppressWildcards String>,
    ): Response<ResponseBody>

    /**
     * API: フォローリストの人が作成した予定一覧取得
     * Method: GET
     */
    @GET("contacts/followees")
    suspend fun getFollowedContacts(
        @Query("registeredDateTime") registeredDateTime: Date,
        @Query("page") page: Int,
        @Query("contactTypes[]") contactTypes: Array<ContactType>
    ): ContactList

    /**
     * API: メールアドレスで社内参加者を検索
     * Method: POST
     */
    @FormUrlEncoded
    @POST("contacts/internalAttendees/candidates/email/search")
    suspend fun searchInternalAttendeesByEmail(
        @Field("emails") emails: List<String>
    ): InternalAttendeeCandidatesList
}
