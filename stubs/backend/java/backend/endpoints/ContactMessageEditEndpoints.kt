// Part of the backend stand-in (see backend.BackendServer): one's own message edited or deleted
// (app.contacts.MessageApiClient updateMessageWithMentions, deleteMessage), in "messages" under "threadId/messageId"
// as MessageEndpoints and ContactDetailPageEndpoints keep it. An edit keeps the new text and its time; a delete drops
// the message and its reactions, and a contact thread's or message thread's first message takes the thread with it.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ContactMessageEditEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val messages = backend.store.table("messages")

        /** The caller's own message named by the path, or the error to answer. */
        fun own(call: backend.Call): Pair<MutableMap<String, Any?>?, Reply?> {
            val key = "${call.param("threadId")}/${call.param("messageId")}"
            val message = messages[key] ?: return null to Reply.notFound("message", key)
            if ((message["author"] as Map<*, *>?)?.get("userId") != call.userId) {
                return null to Reply.error(403, "FORBIDDEN", "message $key is not the caller's")
            }
            return message to null
        }

        backend.route("POST", "messages/{threadId}/{messageId}") { call ->
            val (message, error) = own(call)
            if (message == null) return@route error!!
            val text = call.field("message")
            if (text.isEmpty()) return@route Reply.error(400, "REQUIRED", "message is empty", field = "message")
            message["text"] = text
            message["editedTime"] = TIME.format(Date())
            val author = message["author"] as Map<*, *>
            Reply.ok(mapOf("type" to "USER_MESSAGE", "body" to mapOf(
                "threadId" to call.param("threadId"),
                "messageId" to call.param("messageId"),
                "author" to mapOf("userId" to author["userId"], "ucompanyId" to "", "name" to author["name"], "udepartmentName" to "",
                    "lastImageUpdateTime" to null),
                "text" to text,
                "postedTime" to message["postedTime"],
                "editedTime" to message["editedTime"],
                "mentionedUsers" to (message["mentionedUsers"] ?: emptyList<Any>()),
                "mentionedBizCards" to message["mentionedBizCards"],
                "mentionedContactId" to message["mentionedContactId"],
                "unread" to false,
                "reactions" to emptyList<Any>(),
                "ownReactionType" to (backend.store.table("messageReactions")["${call.param("threadId")}/${call.param("messageId")}/${call.userId}"]
                    ?.get("reactionType") ?: "NONE"),
            )))
        }

        backend.route("DELETE", "messages/{threadId}/{messageId}") { call ->
            val (message, error) = own(call)
            if (message == null) return@route error!!
            val threadId = call.param("threadId")
            val messageId = call.param("messageId")
            messages.remove("$threadId/$messageId")
            backend.store.table("messageReactions").keys.removeAll { it.startsWith("$threadId/$messageId/") }
            for (threads in listOf(backend.store.table("contactThreads"), backend.store.table("messageThreads"))) {
                val thread = threads[threadId] ?: continue
                if (thread["originMessageId"] == messageId) threads.remove(threadId)
                else thread["replyIds"] = (thread["replyIds"] as List<*>?).orEmpty() - messageId
            }
            Reply.noContent()
        }
    }

    companion object {
        private val TIME = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }
}
