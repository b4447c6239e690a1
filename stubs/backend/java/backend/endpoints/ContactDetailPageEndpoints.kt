// Part of the backend stand-in (see backend.BackendServer): the messages of a contact's threads (api.ContactApi
// getContactThreads, getContactMessages). A thread is a "contactThreads" record (threadId, contactId,
// createdDateTime, originMessageId, replyIds); its messages are kept in "messages" under "threadId/messageId" and
// their reactions in "messageReactions" under "threadId/messageId/userId", as MessageEndpoints keeps them, so that
// its reaction calls serve a contact's messages too. "contacts/{id}/threads/{threadId}/messages" lists a thread's
// replies, oldest first, 20 a page from page 1. "contacts/{id}/attachments/{attachmentId}" answers the bytes of
// one of the contact's attachments, kept in "contactAttachments" under "contactId/attachmentId" (field "data").
package backend.endpoints

import backend.BackendServer
import backend.BadRequest
import backend.EndpointGroup
import backend.Reply

class ContactDetailPageEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val contacts = backend.store.table("contacts")
        val threads = backend.store.table("contactThreads")

        fun visible(call: backend.Call): Map<String, Any?>? = contacts[call.param("id")]?.takeIf {
            it["ownerId"] == call.userId || call.userId in (it["internalAttendeeIds"] as List<*>?).orEmpty()
        }

        backend.route("GET", "contacts/{id}/attachments/{attachmentId}") { call ->
            val contact = visible(call) ?: return@route Reply.notFound("contact", call.param("id"))
            val data = backend.store.table("contactAttachments")["${contact["id"]}/${call.param("attachmentId")}"]?.get("data") as? ByteArray
                ?: return@route Reply.notFound("attachment", call.param("attachmentId"))
            Reply.ok(data)
        }

        backend.route("GET", "contacts/{id}/threads/{threadId}/messages") { call ->
            val contact = visible(call) ?: return@route Reply.notFound("contact", call.param("id"))
            val thread = threads[call.param("threadId")]?.takeIf { it["contactId"] == contact["id"] }
                ?: return@route Reply.notFound("thread", call.param("threadId"))
            val page = call.queryParam("page")?.toIntOrNull()?.takeIf { it >= 1 } ?: throw BadRequest("page is missing")
            val replies = (thread["replyIds"] as List<*>?).orEmpty()
            val from = (page - 1) * PAGE_SIZE
            Reply.ok(mapOf(
                "hasNext" to (replies.size > from + PAGE_SIZE),
                "items" to replies.drop(from).take(PAGE_SIZE).mapNotNull { message(backend, thread["threadId"] as String, it as String, call.userId) },
            ))
        }
    }

    companion object {
        private const val PAGE_SIZE = 20

        /** A thread as the contact's thread list serves it: its first message and its latest three replies. */
        fun thread(backend: BackendServer, thread: Map<String, Any?>, me: String?): Map<String, Any?> {
            val threadId = thread["threadId"] as String
            val replies = (thread["replyIds"] as List<*>?).orEmpty().mapNotNull { message(backend, threadId, it as String, me) }
            return mapOf(
                "threadId" to threadId,
                "representativeMessage" to message(backend, threadId, thread["originMessageId"] as String, me),
                "latestReplyMessages" to replies.takeLast(3),
                "replyMessageCount" to replies.size,
            )
        }

        /** One message with its reaction counts and the reader's own reaction; null once deleted. */
        fun message(backend: BackendServer, threadId: String, messageId: String, me: String?): Map<String, Any?>? {
            val message = backend.store.table("messages")["$threadId/$messageId"] ?: return null
            val reactions = backend.store.table("messageReactions").filterKeys { it.startsWith("$threadId/$messageId/") }.values
            fun user(user: Any?) = (user as Map<*, *>?)?.let {
                mapOf("userId" to it["userId"], "name" to it["name"], "lastImageUpdateTimestamp" to it["lastImageUpdateTime"])
            }
            return mapOf(
                "messageId" to messageId,
                "author" to user(message["author"]),
                "text" to message["text"],
                "postedTimestamp" to message["postedTime"],
                "editedTimestamp" to message["editedTime"],
                "mentionedUsers" to (message["mentionedUsers"] as List<*>?).orEmpty().map(::user),
                "mentionedBizcards" to (message["mentionedBizCards"] ?: emptyList<Any>()),
                "reactions" to reactions.groupingBy { it["reactionType"] }.eachCount().map { (type, count) -> mapOf("reactionType" to type, "count" to count) },
                "ownReactionType" to (reactions.firstOrNull { it["userId"] == me }?.get("reactionType") ?: "NONE"),
            )
        }
    }
}
