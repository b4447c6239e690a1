/*
 * Declares the Retrofit endpoints for message threads: paged thread lists, one thread's detail,
 * sending and editing messages with mentions, adding users, reactions and the users who reacted,
 * mentionable-user search, and the unread count. Some calls return RxJava Observables and the rest
 * are suspend functions. The paged lists here use page and pagesize query parameters.
 */
package api

import com.welrerio.domain.constant.MessageReactionType
import com.welrerio.domain.entity.Count
import com.welrerio.domain.entity.MessageBody
import com.welrerio.domain.entity.MessageReactionUser
import com.welrerio.domain.entity.MessageThread
import com.welrerio.domain.entity.MessageThreadDetail
import com.welrerio.domain.entity.MessageUser
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MessageApi {
    @GET("messages")
    fun getMessageThreads(
        @Query("page") page: Int,
        @Query("pagesize") pageSize: Int
    ): io.reactivex.Observable<List<MessageThread>>

    @GET("messages/{id}")
    suspend fun getMessageThread(@Path("id") threadId: String): MessageThreadDetail

    /**
     * Mention ids repeat the plain mentionUserIds and mentionTelvaViaIds keys, with no [] suffix.
     * Null arrays and a null mentionContactId are left out.
     */
    @FormUrlEncoded
    @POST("messages")
    suspend fun sendMessage(
        @Field("message") message: String,
        @Field("mentionUserIds") mentionUserIds: Array<String>?,
        @Field("mentionTelvaViaIds") mentionTelvaViaIds: Array<String>?,
        @Field("mentionContactId") mentionContactId: String?
    ): MessageThreadDetail

    /**
     * Follows the same mention rules as sendMessage, but targets an existing thread id and returns
     * only the MessageBody.
     */
    @FormUrlEncoded
    @POST("messages/{id}")
    suspend fun updateMessage(
        @Path("id") threadId: String,
        @Field("message") message: String,
        @Field("mentionUserIds") mentionUserIds: Array<String>?,
        @Field("mentionTelvaViaIds") mentionTelvaViaIds: Array<String>?,
        @Field("mentionContactId") mentionContactId: String?
    ): MessageBody

    /**
     * The key has no [] suffix, so each id repeats a plain userIds field.
     */
    @FormUrlEncoded
    @POST("messages/{threadId}/addUsers")
    fun addUsersToMessageThread(
        @Path("threadId") threadId: String,
        @Field("userIds") userIds: List<String>
    ): io.reactivex.Observable<MessageBody>

    /**
     * Returns the raw Response, so a failed reaction shows up only in its status.
     */
    @FormUrlEncoded
    @POST("messages/{threadId}/{messageId}/reaction")
    suspend fun reactToMessage(
        @Path("threadId") threadId: String,
        @Path("messageId") messageId: String,
        @Field("reactionType") reactionType: MessageReactionType
    ): Response<okhttp3.ResponseBody>

    /**
     * Wrapping the list in Response keeps HTTP errors out of the Observable's error path and
     * leaves the headers available to the caller.
     */
    @GET("messages/{threadId}/{messageId}/reaction/users")
    fun getMessageReactionUsers(
        @Path("threadId") threadId: String,
        @Path("messageId") messageId: String,
        @Query("page") page: Int,
        @Query("pagesize") pageSize: Int
    ): io.reactivex.Observable<Response<List<MessageReactionUser>>>

    /**
     * searchWords is non-null, so an empty string is still sent as an empty parameter.
     */
    @GET("messages/mentionableUsers")
    fun getMentionableUsers(
        @Query("searchWords") searchWords: String,
        @Query("page") page: Int,
        @Query("pagesize") pageSize: Int,
    ): io.reactivex.Observable<List<MessageUser>>

    @GET("messages/unread/count")
    suspend fun getUnreadMessageCount(): Count
}
