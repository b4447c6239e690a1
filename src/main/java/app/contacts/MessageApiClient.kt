/*
 * Wraps the injected Ktor client to post a reaction, delete a message, fetch a thread, start a
 * thread message, reply in a thread and edit a message with mentions. Each method builds a
 * form-encoded or bodiless request on a relative "messages" path, turns an IOException into a
 * network-error value, and maps the response status onto its own result type. Any status a method
 * does not list becomes UnexpectedError. Response bodies are decoded only on the success status
 * or, in two methods, on 400 to read error codes. The only state is the shared client.
 */
package app.contacts

import com.welrerio.domain.constant.ErrorCode
import app.network.appendPath
import com.welrerio.shared.data.network.errorhandler.ErrorResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import message.MessageBody
import message.MessageThreadDetail
import message.ReactionType
import app.result.ApiResult
import app.result.ApiResult2
import app.result.MessageThreadResult
import app.result.ServiceResult
import app.result.ThreadDetailResult
import app.result.MentionApiResult
import java.io.IOException

class MessageApiClient(
    private val ktorClient: HttpClient,
) {
    /**
     * Success is only 204 No Content, so a 200 from this endpoint falls through to
     * UnexpectedError.
     */
    suspend fun postReaction(threadId: String, messageId: String, reactionType: ReactionType): ServiceResult {
        val response = try {
            ktorClient.post {
                method = HttpMethod.Post
                url { appendPath("messages/$threadId/$messageId/reaction") }
                setBody(
                    FormDataContent(
                        Parameters.build {
                            // Sends the enum constant's declared name rather than its ordinal, so
                            // renaming a ReactionType constant changes what is sent.
                            append("reactionType", reactionType.name)
                        }
                    ),
                )
            }
        } catch (e: IOException) {
            return ServiceResult.NetworkError
        }

        return when (response.status) {
            HttpStatusCode.NoContent -> ServiceResult.Success

            HttpStatusCode.BadRequest -> {
                // The error body is decoded only for 400. REQUIRED is checked before
                // INVALID_CONST, so a response carrying both codes maps to Required.
                val errorResponse = response.body<ErrorResponse>()
                when {
                    errorResponse.hasError(ErrorCode.REQUIRED) -> ServiceResult.Required
                    errorResponse.hasError(ErrorCode.INVALID_CONST) -> ServiceResult.InvalidConst
                    else -> ServiceResult.UnexpectedError
                }
            }

            HttpStatusCode.Forbidden -> ServiceResult.Forbidden
            HttpStatusCode.NotFound -> ServiceResult.NotFound
            HttpStatusCode.TooManyRequests -> ServiceResult.TooManyRequests
            HttpStatusCode.InternalServerError -> ServiceResult.InternalServerError
            HttpStatusCode.ServiceUnavailable -> ServiceResult.ServiceUnavailable

            else -> ServiceResult.UnexpectedError
        }
    }


    /**
     * Deletion uses the same path as updateMessageWithMentions, and the HTTP verb alone tells the
     * two apart. As with reactions, only 204 counts as success, and the 400 body is not read.
     */
    suspend fun deleteMessage(threadId: String, messageId: String): ApiResult {
        val response = try {
            ktorClient.delete {
                url { appendPath("messages/$threadId/$messageId") }
            }
        } catch (e: IOException) {
            return ApiResult.NetworkError
        }

        return when (response.status) {
            HttpStatusCode.NoContent -> ApiResult.Success
            HttpStatusCode.BadRequest -> ApiResult.BadRequest
            HttpStatusCode.Forbidden -> ApiResult.Forbidden
            HttpStatusCode.NotFound -> ApiResult.NotFound
            HttpStatusCode.InternalServerError -> ApiResult.InternalServerError
            else -> ApiResult.UnexpectedError
        }
    }

    /**
     * The 200 body is decoded as MessageThreadDetail. Unlike deleteMessage, this also maps 503 to
     * its own ServiceUnavailable value.
     */
    suspend fun getMessageThread(threadId: String): MessageThreadResult {
        val response =
            try {
                ktorClient.get {
                    url { appendPath("messages/$threadId") }
                }
            } catch (e: IOException) {
                return MessageThreadResult.NetworkError
            }

        return when (response.status) {
            HttpStatusCode.OK -> {
                val messageThreadDetail = response.body<MessageThreadDetail>()
                MessageThreadResult.Success(messageThreadDetail)
            }

            HttpStatusCode.BadRequest -> MessageThreadResult.BadRequest
            HttpStatusCode.Forbidden -> MessageThreadResult.Forbidden
            HttpStatusCode.NotFound -> MessageThreadResult.NotFound
            HttpStatusCode.InternalServerError -> MessageThreadResult.InternalServerError
            HttpStatusCode.ServiceUnavailable -> MessageThreadResult.ServiceUnavailable
            else -> MessageThreadResult.UnexpectedError
        }
    }

    /**
     * The mentionUserIds field is always sent. The mentionTelvaViaIds field is left out entirely
     * when that list is null.
     */
    suspend fun sendThreadMessage(
        message: String,
        mentionUserIds: ArrayList<String>,
        mentionTelvaViaIds: List<String>?,
    ): ThreadDetailResult {
        val response =
            try {
                // Posts to the bare "messages" path with no thread id, and the decoded reply is a
                // full MessageThreadDetail rather than a single message.
                ktorClient.post {
                    setBody(
                        FormDataContent(
                            Parameters.build {
                                append("message", message)
                                // Each id becomes its own pair under the same field name, so ["a",
                                // "b"] is sent as mentionUserIds=a&mentionUserIds=b.
                                appendAll("mentionUserIds", mentionUserIds)
                                if (mentionTelvaViaIds != null) {
                                    appendAll("mentionTelvaViaIds", mentionTelvaViaIds)
                                }
                            },
                        ),
                    )
                    url { appendPath("messages") }
                }
            } catch (e: IOException) {
                return ThreadDetailResult.NetworkError
            }

        // No NotFound branch is listed here, so a 404 returns UnexpectedError.
        return when (response.status) {
            HttpStatusCode.OK -> {
                val messageThreadDetail = response.body<MessageThreadDetail>()
                ThreadDetailResult.Success(messageThreadDetail)
            }

            HttpStatusCode.BadRequest -> ThreadDetailResult.BadRequest
            HttpStatusCode.Forbidden -> ThreadDetailResult.Forbidden
            HttpStatusCode.InternalServerError -> ThreadDetailResult.InternalServerError
            else -> ThreadDetailResult.UnexpectedError
        }
    }

    /**
     * Unlike sendThreadMessage, this adds to an existing thread, sends no mentionUserIds field,
     * and on 200 returns only the new MessageBody.
     */
    suspend fun sendMessageToThread(
        threadId: String,
        message: String,
        mentionTelvaViaIds: List<String>?,
    ): ApiResult2 {
        val response =
            try {
                ktorClient.post {
                    setBody(
                        FormDataContent(
                            Parameters.build {
                                append("message", message)
                                // A null list leaves the field out entirely, while a non-null list
                                // always goes through appendAll.
                                if (mentionTelvaViaIds != null) {
                                    appendAll("mentionTelvaViaIds", mentionTelvaViaIds)
                                }
                            },
                        ),
                    )

                    url { appendPath("messages/$threadId") }
                }
            } catch (e: IOException) {
                return ApiResult2.NetworkError
            }

        return when (response.status) {
            HttpStatusCode.OK -> ApiResult2.Success(response.body<MessageBody>())
            HttpStatusCode.BadRequest -> ApiResult2.BadRequest
            HttpStatusCode.Forbidden -> ApiResult2.Forbidden
            HttpStatusCode.NotFound -> ApiResult2.NotFound
            HttpStatusCode.InternalServerError -> ApiResult2.InternalServerError

            else -> ApiResult2.UnexpectedError
        }
    }

    /**
     * The edit is a POST to the message's own path. All of its form fields come from
     * MessageParametersBlock, so the null lists and removeContactMention are handled there, not in
     * this method.
     */
    suspend fun updateMessageWithMentions(
        threadId: String,
        messageId: String,
        message: String,
        mentionUserIds: ArrayList<String>?,
        mentionTelvaViaIds: List<String>?,
        removeContactMention: Boolean,
    ): MentionApiResult {
        val response =
            try {
                ktorClient.post {
                    setBody(
                        FormDataContent(
                            // The form fields are filled in by the builder block
                            Parameters.build(
                                MessageParametersBlock(
                                    message = message,
                                    mentionUserIds = mentionUserIds,
                                    mentionTelvaViaIds = mentionTelvaViaIds,
                                    removeContactMention = removeContactMention,
                                ),
                            ),
                        ),
                    )

                    url {
                        appendPath("messages/$threadId/$messageId")
                    }
                }
            } catch (e: IOException) {
                return MentionApiResult.NetworkError
            }

        return when (response.status) {
            HttpStatusCode.OK -> MentionApiResult.Success(response.body<MessageBody>())
            // A 400 carrying UNSUPPORTED_INLINE_MENTION_MESSAGE gets its own value so callers can
            // tell it from other bad requests; any other 400 error code becomes BadRequest.
            HttpStatusCode.BadRequest -> {
                val errorResponse = response.body<ErrorResponse>()
                if (errorResponse.hasError(ErrorCode.UNSUPPORTED_INLINE_MENTION_MESSAGE)) {
                    MentionApiResult.UnsupportedInlineMentionMessage
                } else {
                    MentionApiResult.BadRequest
                }
            }
            // These branches match those of sendMessageToThread. The mention-specific 400 case is
            // the only difference in mapping.
            HttpStatusCode.Forbidden -> MentionApiResult.Forbidden
            HttpStatusCode.NotFound -> MentionApiResult.NotFound
            HttpStatusCode.InternalServerError -> MentionApiResult.InternalServerError
            else -> MentionApiResult.UnexpectedError
        }
    }
}
