/*
 * Declares one form-encoded POST that asks the server to send a help email of the given type in
 * the given culture, returned as an RxJava Completable.
 */
package api

import com.welrerio.domain.constant.EmailType
import com.welrerio.domain.constant.LocalizableLanguage
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface HelpApi {

    @FormUrlEncoded
    @POST("help/email")
    fun sendHelpEmail(
        @Field("culture") language: LocalizableLanguage,
        @Field("type") emailType: EmailType,
    ): io.reactivex.Completable
}
