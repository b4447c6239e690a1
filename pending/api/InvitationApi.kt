package api

import com.welrerio.domain.constant.InvitationStatus
import com.welrerio.domain.constant.LocalizableLanguage
import com.welrerio.domain.entity.Invitation
import com.welrerio.domain.entity.InvitationAvailability
import com.welrerio.domain.entity.Items
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface InvitationApi {
    /**
     * Each status becomes a separate status query entry. An empty array sends no filter.
     */
    @GET("invitations")
    fun getInvitations(
        @Query("status") statuses: Array<InvitationStatus>,
    ): io.reactivex.Observable<Items<Invitation>>

    /**
     * Same method and path as inviteByEmail. Only the field sent differs: localPart here, email
     * there.
     */
    @FormUrlEncoded
    @POST("invitations")
    fun createInvitation(
        @Field("localPart") localPart: String,
        @Field("culture") language: LocalizableLanguage,
    ): io.reactivex.Observable<Invitation>

    @FormUrlEncoded
    @POST("invitations")
    fun inviteByEmail(
        @Field("email") email: String,
        @Field("culture") language: LocalizableLanguage,
    ): io.reactivex.Observable<Invitation>

    @GET("invitations/availability")
    suspend fun getInvitationAvailability(): InvitationAvailability
}
