/*
 * Declares endpoints for suggested business cards: list and count them, then act on one by id
 * through dismiss, cancelDismiss, ignore or createTelvaVia. The action calls return
 * Response<ResponseBody>, so a failed status does not throw by itself.
 */
package api

import com.welrerio.domain.entity.Count
import com.welrerio.domain.entity.Items
import com.welrerio.domain.entity.SuggestedTelvaVia
import com.welrerio.domain.entity.SuggestedTelvaViaCreateTelvaVia
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SuggestedTelvaViaApi {

    @GET("suggestedBizCards")
    suspend fun getSuggestedBizCards(): Items<SuggestedTelvaVia>

    @GET("suggestedBizCards/count")
    suspend fun getSuggestedTelvaViaCount(): Count

    @POST("suggestedBizCards/{id}/dismiss")
    suspend fun dismissSuggestedTelvaVia(
        @Path("id") id: String,
    ): Response<ResponseBody>

    /**
     * DELETE on the same path that dismissSuggestedTelvaVia POSTs to.
     */
    @DELETE("suggestedBizCards/{id}/dismiss")
    suspend fun cancelDismiss(
        @Path("id") id: String,
    ): Response<ResponseBody>

    @POST("suggestedBizCards/{id}/ignore")
    suspend fun ignoreSuggestedTelvaVia(
        @Path("id") id: String,
    ): Response<ResponseBody>

    /**
     * The only action that takes a body; the configured converter turns the
     * SuggestedTelvaViaCreateTelvaVia into the request body.
     */
    @POST("suggestedBizCards/{id}/createTelvaVia")
    suspend fun createTelvaVia(
        @Path("id") id: String,
        @Body createTelvaVia: SuggestedTelvaViaCreateTelvaVia,
    ): Response<ResponseBody>
}
