/*
 * Declares the Retrofit endpoints for information notices: an offset-paged list and a single item
 * as RxJava Observables, a count by scope as a suspend call, and a PATCH that sets the read flag.
 */
package api

import com.welrerio.domain.constant.InformationScope
import com.welrerio.domain.constant.LocalizableLanguage
import com.welrerio.domain.entity.Count
import com.welrerio.domain.entity.Information
import com.welrerio.domain.entity.Items
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface InformationApi {
    /**
     * Takes an offset and a limit instead of a page number. All four values are required and
     * always sent.
     */
    @GET("information")
    fun getInformationList(
        @Query("culture") language: LocalizableLanguage,
        @Query("scope") scope: InformationScope,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): io.reactivex.Observable<Items<Information>>

    @GET("information/{id}")
    fun getInformation(
        @Path("id") id: String,
        @Query("culture") language: LocalizableLanguage,
    ): io.reactivex.Observable<Information>

    @GET("information/count")
    suspend fun getInformationCount(
        @Query("scope") scope: InformationScope,
    ): Count

    /**
     * Sends a single isRead field against the whole information collection, not against one id.
     */
    @FormUrlEncoded
    @PATCH("information")
    fun updateInformationReadStatus(
        @Field("isRead") isAllRead: Boolean,
    ): io.reactivex.Completable
}
