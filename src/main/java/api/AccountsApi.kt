/*
 * Declares the Retrofit endpoints for the signed-in account under accounts/me: profile, images,
 * password, notification token, notification settings and service settings. Suspend methods that
 * return an entity throw on a non-2xx status. Methods that return Response<ResponseBody> hand back
 * any status, so their callers need ApiResponseHandler.checkResponse to turn failures into
 * exceptions.
 */
package api

import com.welrerio.domain.constant.LocalizableLanguage
import com.welrerio.domain.entity.AccessToken
import com.welrerio.domain.entity.EditingServiceSetting
import com.welrerio.domain.entity.ImageRequestParam
import com.welrerio.domain.entity.Item
import com.welrerio.domain.entity.NotificationSetting
import com.welrerio.domain.entity.ServiceSetting
import com.welrerio.domain.entity.User
import com.welrerio.domain.entity.Uuid
import okhttp3.ResponseBody
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

/**
 * Several endpoints appear twice, once suspending and once as Observable or Completable, so callers can pick
 * either style against the same path.
 */
interface AccountsApi {

    @GET("accounts/me")
    fun getUserObservable(): Observable<Item<User>>

    @GET("accounts/me")
    suspend fun getUser(): Item<User>

    /**
     * Form-encoded PATCH that leaves out any field whose argument is null, so passing only email
     * sends only email.
     */
    @PATCH("accounts/me")
    @FormUrlEncoded
    suspend fun updateUser(
        @Field("userName") userName: String?,
        @Field("email") email: String?,
        @Field("subEmail") subEmail: String?,
    ): Response<ResponseBody>

    @POST("accounts/me/iconImage")
    suspend fun updateIconImage(
        @Body param: ImageRequestParam,
    ): Response<ResponseBody>

    @POST("accounts/me/bgImage")
    suspend fun updateBgImage(
        @Body param: ImageRequestParam,
    ): Response<ResponseBody>

    @GET("accounts/me/uuid")
    suspend fun getUuid(): Uuid

    /**
     * Replies with an AccessToken body instead of an empty response, so a non-2xx status surfaces
     * as an exception from the call itself.
     */
    @POST("accounts/me/password")
    @FormUrlEncoded
    suspend fun changePassword(
        @Field("password") password: String?,
        @Field("newPassword") newPassword: String?,
    ): AccessToken

    /**
     * The language goes in the form field named culture, and the non-null email is always sent.
     */
    @POST("accounts/me/password/reset")
    @FormUrlEncoded
    suspend fun requestPasswordReset(
        @Field("email") email: String,
        @Field("culture") language: LocalizableLanguage,
    ): Response<ResponseBody>

    /**
     * The token is sent as a form field; removal goes through deleteNotificationToken, which takes
     * no argument.
     */
    @POST("accounts/me/notificationToken")
    @FormUrlEncoded
    suspend fun registerNotificationToken(
        @Field("token") token: String,
    ): Response<ResponseBody>

    /**
     * Not a suspend call; the request runs only when the returned Completable is subscribed.
     */
    @DELETE("accounts/me/notificationToken")
    fun deleteNotificationToken(): Completable

    @GET("accounts/me/notificationSetting")
    fun getNotificationSettingObservable(): Observable<NotificationSetting>

    @GET("accounts/me/notificationSetting")
    suspend fun getNotificationSetting(): NotificationSetting

    @POST("accounts/me/notificationSetting")
    suspend fun updateNotificationSetting(
        @Body notificationSetting: NotificationSetting,
    ): Response<ResponseBody>

    /**
     * Completable twin of updateNotificationSetting: the NotificationSetting is still converted
     * into the request body, but the response body is discarded and a non-2xx status arrives as
     * onError.
     */
    @JvmSuppressWildcards
    @POST("accounts/me/notificationSetting")
    fun updateNotificationSettingCompletable(
        @Body notificationSetting: NotificationSetting,
    ): Completable

    @GET("accounts/me/serviceSetting")
    fun getServiceSettingObservable(): Observable<Item<ServiceSetting>>

    @GET("accounts/me/serviceSetting")
    suspend fun getServiceSetting(): Item<ServiceSetting>

    /**
     * PATCH with an EditingServiceSetting body; unlike the other updates, it parses the reply as
     * the resulting ServiceSetting wrapped in Item.
     */
    @PATCH("accounts/me/serviceSetting")
    fun updateServiceSettingObservable(
        @Body serviceSetting: EditingServiceSetting,
    ): Observable<Item<ServiceSetting>>
}
