/*
 * Declares the Retrofit endpoints for notifications: a cursor-paged list, PATCH calls that update
 * one or all notifications or mark one as read, and a new-arrival count.
 */
package api

import com.welrerio.domain.entity.Count
import com.welrerio.domain.entity.NotificationBody
import com.welrerio.domain.entity.PagedItems
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationApi {
    /**
     * A null cursor leaves the parameter out of the URL.
     */
    @GET("notifications")
    suspend fun getNotifications(
        @Query("cursor") nextCursor: String?
    ): PagedItems<out NotificationBody>

    /**
     * These PATCH calls carry nothing beyond the path, so Retrofit sends an empty body. Callers
     * must check the returned status.
     */
    @PATCH("notifications/{id}")
    suspend fun updateNotification(@Path("id") id: String): Response<okhttp3.ResponseBody>

    @PATCH("notifications/{id}/read")
    suspend fun markNotificationAsRead(@Path("id") id: String): Response<okhttp3.ResponseBody>

    @PATCH("notifications")
    suspend fun updateAllNotifications(): Response<okhttp3.ResponseBody>

    @GET("notifications/NewArrivalCount")
    suspend fun getNewArrivalCount(): Count
}
