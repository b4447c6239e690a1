/*
 * Declares the Retrofit endpoints for virtual cards, grouped as the user's own cards under
 * myEcards paths and received cards and exchange history under ecards and eightEcards paths.
 * Own-card calls cover fetching, creating, sharing and unsharing, icon upload, candidate search
 * and digitization, and sending a card. Received-card calls cover exchange history, sending back,
 * taking in a card by token or URL, and notification settings. Many writes return the raw
 * Response, so callers must check its status, while calls that return decoded types throw on a
 * non-2xx status.
 */
package api

import com.welrerio.domain.entity.LorneDexRequest
import com.welrerio.domain.entity.virtualcard.CandidateVirtualCard
import com.welrerio.domain.entity.virtualcard.CandidateVirtualCardSearchResults
import com.welrerio.domain.entity.virtualcard.EightTakeInResult
import com.welrerio.domain.entity.virtualcard.MyEcardsCandidateDigitizeRequestBody
import com.welrerio.domain.entity.virtualcard.MyVirtualCardActionRecord
import com.welrerio.domain.entity.virtualcard.RequestDigitizationAccepted
import com.welrerio.domain.entity.virtualcard.WelrerioTakeInResult
import com.welrerio.domain.entity.virtualcard.TakeInFromUrlResult
import com.welrerio.domain.entity.virtualcard.UrlAccessLimitation
import com.welrerio.domain.entity.virtualcard.VirtualCard
import com.welrerio.domain.entity.virtualcard.VirtualCardExchangeHistoryList
import com.welrerio.domain.entity.virtualcard.VirtualCardNotificationSetting
import com.welrerio.domain.entity.virtualcard.VirtualCardUrl
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface VirtualCardApi {
    // 個人ウォレット
    @GET("myEcards")
    suspend fun getVirtualCard(): VirtualCard

    /**
     * The created card is not decoded from the reply; only the raw Response comes back.
     */
    @POST("myEcards")
    @FormUrlEncoded
    suspend fun createVirtualCard(
        @Field("telvaViaId") telvaViaId: String,
    ): Response<okhttp3.ResponseBody>

    @GET("myEcards/activity")
    suspend fun getVirtualCardActivity(): MyVirtualCardActionRecord

    @GET("myEcards/limitation")
    suspend fun getUrlAccessLimitation(): UrlAccessLimitation

    /**
     * The card id goes in the path, while maxReceivingCount and expiration are plain Ints sent as
     * form text.
     */
    @FormUrlEncoded
    @POST("myEcards/{id}/share")
    suspend fun shareVirtualCard(
        @Path("id") id: String,
        @Field("maxReceivingCount") maxReceivingCount: Int,
        @Field("expiration") expiration: Int
    ): VirtualCardUrl

    /**
     * This POST has no fields and no form encoding, so it carries an empty body.
     */
    @POST("myEcards/{id}/unshare")
    suspend fun unshareVirtualCard(
        @Path("id") id: String,
    ): Response<okhttp3.ResponseBody>

    /**
     * The icon request is serialized as the whole request body by the configured converter, not as
     * form fields.
     */
    @POST("myEcards/{id}/icon")
    suspend fun registerVirtualCardIcon(
        @Path("id") id: String,
        @Body request: LorneDexRequest,
    ): Response<okhttp3.ResponseBody>

    @GET("myEcards/candidate")
    suspend fun getCandidateVirtualCard(): CandidateVirtualCard

    @GET("myEcards/candidate/search")
    suspend fun searchCandidateVirtualCards(
        @Query("page") page: Int,
    ): CandidateVirtualCardSearchResults

    /**
     * Like the icon upload, the request object is the whole body rather than form fields.
     */
    @POST("myEcards/candidate/digitize")
    suspend fun digitizeCandidateVirtualCard(
        @Body requestBody: MyEcardsCandidateDigitizeRequestBody
    ): RequestDigitizationAccepted

    /**
     * A null replyEcardInWelrerioToken is left out of the form body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("myEcards/send")
    suspend fun sendVirtualCard(
        @Field("ecardToken") ecardToken: String,
        @Field("exchangeId") exchangeId: String,
        @Field("replyEcardInWelrerioToken") replyEcardinWelrerioToken: String?,
    ): Response<okhttp3.ResponseBody>

    /**
     * Sends the token in an eightExchangeToken form field, whereas takeInEightVirtualCard puts a
     * token of the same name in the path.
     */
    @FormUrlEncoded
    @POST("myEcards/sendToEight")
    suspend fun sendVirtualCardToEight(
        @Field("eightExchangeToken") eightUrlToken: String
    ): Response<okhttp3.ResponseBody>

    // 個人名刺帳
    @GET("ecards/exchangeHistories")
    suspend fun getExchangeHistories(
        @Query("page") page: Int
    ): VirtualCardExchangeHistoryList

    /**
     * Names the incoming history entry to answer. The outcome is visible only in the raw Response
     * status.
     */
    @FormUrlEncoded
    @POST("ecards/exchangeHistories/sendBack")
    suspend fun sendBackExchangeHistory(
        @Field("incomingHistoryId") incomingHistoryId: String,
    ): Response<okhttp3.ResponseBody>

    /**
     * The token is a path segment and is URL-encoded. A null exchangeId or
     * registerEcardInWelrerioToken is dropped from the form.
     */
    @FormUrlEncoded
    @POST("ecards/{ecardToken}/takeIn")
    suspend fun takeInVirtualCard(
        @Path("ecardToken") ecardToken: String,
        @Field("exchangeId") exchangeId: String?,
        @Field("registerEcardInWelrerioToken") registerEcardInWelrerioToken: String?,
    ): WelrerioTakeInResult

    /**
     * Takes in a card from a full URL string sent as a form field, unlike takeInVirtualCard, which
     * takes a token in the path.
     */
    @FormUrlEncoded
    @POST("ecards/takeIn")
    suspend fun takeInVirtualCardFromUrl(
        @Field("url") url: String,
    ): TakeInFromUrlResult

    /**
     * A path-only POST with an empty body; the token is URL-encoded into the path.
     */
    @POST("eightEcards/{eightExchangeToken}/takeIn")
    suspend fun takeInEightVirtualCard(
        @Path("eightExchangeToken") eightExchangeToken: String,
    ): EightTakeInResult

    @GET("ecards/settings/notification")
    suspend fun getNotificationSetting(): VirtualCardNotificationSetting

    /**
     * All three flags are required and always sent together. Changing one setting therefore needs
     * the current values of the other two, for example from getNotificationSetting.
     */
    @FormUrlEncoded
    @PATCH("ecards/settings/notification")
    suspend fun updateNotificationSetting(
        @Field("isEcardSecurityNotificationEnabled") isSecurityNotificable: Boolean,
        @Field("isRepliedEcardNotificationEnabled") isRepliedEcardNotifiable: Boolean,
        @Field("isReceivedOwnEcardNotificationEnabled")
        isReceivedOwnEcardNotifiable: Boolean,
    ): Response<okhttp3.ResponseBody>
}
