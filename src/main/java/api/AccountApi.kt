/*
 * Declares the Retrofit endpoints for signing in and out: a form-encoded auto-login that returns
 * an AccessToken, a password sign-in that returns a LoginResponse, a one-time-password step, and a
 * logout exposed as an RxJava Completable. The suspend calls return decoded bodies rather than a
 * Response, so a non-2xx status surfaces as Retrofit's HttpException.
 */
package api

import com.welrerio.domain.constant.ApplicationType
import com.welrerio.domain.entity.AccessToken
import com.welrerio.domain.entity.LoginResponse
import com.welrerio.domain.entity.OneTimePasswordAuthenticationResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AccountApi {

    @FormUrlEncoded
    @POST("accounts/autoLogin")
    suspend fun autoLogin(
        @Field("email") email: String,
        @Field("oneTimeToken") otpToken: String,
        @Field("secret") secret: String,
        @Field("applicationType") appType: ApplicationType,
        @Field("persistLogin") persistLogin: Boolean
    ): AccessToken

    /**
     * A null otpDeviceId drops that field from the form. The other fields are always sent, with
     * the enum and Boolean turned into text by Retrofit's string conversion.
     */
    @FormUrlEncoded
    @POST("accounts/auth/password")
    suspend fun authenticateWithPassword(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("secret") secret: String,
        @Field("applicationType") appType: ApplicationType,
        @Field("persistLogin") persistLogin: Boolean,
        @Field("otpDeviceId") otpDeviceId: String?
    ): LoginResponse

    @FormUrlEncoded
    @POST("accounts/auth/otp")
    suspend fun authenticateWithOneTimePassword(
        @Field("otpToken") oneTimePasswordToken: String,
        @Field("oneTImePassword") oneTimePassword: String
    ): OneTimePasswordAuthenticationResponse

    /**
     * This call has no fields and no form encoding, so the POST goes out with an empty body. The
     * Completable errors on a non-2xx status.
     */
    @POST("accounts/logout")
    fun logout(): io.reactivex.Completable
}
