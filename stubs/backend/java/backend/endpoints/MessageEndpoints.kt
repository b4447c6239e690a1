// Part of the backend stand-in (see backend.BackendServer): message threads (api.MessageApi). Posting a message
// opens a thread ("messageThreads", by thread id) whose first message is kept in "messages" under
// "threadId/messageId"; a reply posted into a thread joins the same table and the thread's "replyIds"; reactions
// are kept per user in "messageReactions" under "threadId/messageId/userId"; who reacted is named from the accounts,
// or for a colleague without one from the "users" records.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

class MessageEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val threads = backend.store.table("messageThreads")
        val messages = backend.store.table("messages")
        val reactions = backend.store.table("messageReactions")

        backend.route("POST", "messages") { call ->
            val text = call.field("message")
            val author = backend.store.account(call.userId!!)
            val threadId = UUID.randomUUID().toString()
            val messageId = UUID.randomUUID().toString()
            val targets = call.form["mentionUserIds"].orEmpty()
            val message = mutableMapOf<String, Any?>(
                "threadId" to threadId,
                "messageId" to messageId,
                "author" to author?.let { user(it.userId, it.name) },
                "text" to text,
                "postedTime" to TIME.format(Date()),
                "mentionedUsers" to targets.map { id -> user(id, backend.store.account(id)?.name ?: id) },
                "mentionedBizCards" to null,
                "mentionedContactId" to call.fieldOrNull("mentionContactId"),
                "unread" to false,
                "reactions" to emptyList<Any>(),
            )
            messages["$threadId/$messageId"] = message
            threads[threadId] = mutableMapOf(
                "threadId" to threadId,
                "originMessageId" to messageId,
                "joinedUserIds" to listOf(call.userId) + targets,
                "mentionTelvaViaIds" to call.form["mentionTelvaViaIds"].orEmpty(),
            )
            Reply.ok(detail(threads.getValue(threadId), messages, backend))
        }

        // The signed-in user's threads, newest first, a one-based page of "pagesize" at a time.
        backend.route("GET", "messages") { call ->
            val page = call.queryParam("page")?.toInt() ?: 1
            val size = call.queryParam("pagesize")?.toInt() ?: 50
            val mine = threads.values.filter { call.userId in it["joinedUserIds"] as List<*> }
                .sortedByDescending { messages["${it["threadId"]}/${it["originMessageId"]}"]?.get("postedTime") as String }
            Reply.ok(mine.drop((page - 1) * size).take(size).map { thread ->
                val detail = detail(thread, messages, backend)
                mapOf(
                    "threadId" to thread["threadId"],
                    "joinedUsers" to detail["joinedUsers"],
                    "lastUpdatedDate" to (detail["originMessage"] as Map<*, *>)["body"].let { (it as Map<*, *>)["postedTime"] },
                    "representativeMessage" to detail["originMessage"],
                    "representativeReply" to null,
                    "unread" to false,
                )
            })
        }

        backend.route("GET", "messages/{threadId}/{messageId}/reaction/users") { call ->
            val key = "${call.param("threadId")}/${call.param("messageId")}"
            if (key !in messages) return@route Reply.notFound("message", key)
            val page = call.queryParam("page")?.toInt() ?: 1
            val size = call.queryParam("pagesize")?.toInt() ?: 100
            Reply.ok(reactions.filterKeys { it.startsWith("$key/") }.values.drop((page - 1) * size).take(size).map { reaction ->
                val id = reaction["userId"] as String
                val name = backend.store.account(id)?.name ?: backend.store.table("users")[id]?.get("name") as String? ?: id
                mapOf("reactionType" to reaction["reactionType"], "user" to user(id, name))
            })
        }

        backend.route("GET", "messages/{id}") { call ->
            val thread = threads[call.param("id")] ?: return@route Reply.notFound("thread", call.param("id"))
            if (call.userId !in thread["joinedUserIds"] as List<*>) {
                return@route Reply.error(403, "FORBIDDEN", "not a member of thread ${call.param("id")}")
            }
            Reply.ok(detail(thread, messages, backend, reactions, call.userId))
        }

        // A reply into a thread one has joined: stored after the thread's other replies, answered as its message body.
        backend.route("POST", "messages/{id}") { call ->
            val thread = threads[call.param("id")] ?: return@route Reply.notFound("thread", call.param("id"))
            if (call.userId !in thread["joinedUserIds"] as List<*>) {
                return@route Reply.error(403, "FORBIDDEN", "not a member of thread ${call.param("id")}")
            }
            val text = call.field("message")
            if (text.isEmpty()) return@route Reply.error(400, "REQUIRED", "message is empty", field = "message")
            val author = backend.store.account(call.userId!!)
            val threadId = call.param("id")
            val messageId = UUID.randomUUID().toString()
            messages["$threadId/$messageId"] = mutableMapOf(
                "threadId" to threadId,
                "messageId" to messageId,
                "author" to author?.let { user(it.userId, it.name) },
                "text" to text,
                "postedTime" to TIME.format(Date()),
                "mentionedUsers" to emptyList<Any>(),
                "mentionedBizCards" to null,
                "mentionedContactId" to null,
                "unread" to false,
                "reactions" to emptyList<Any>(),
            )
            thread["replyIds"] = (thread["replyIds"] as List<*>?).orEmpty() + messageId
            Reply.ok(body(threadId, messageId, messages, reactions, call.userId!!))
        }

        backend.route("POST", "messages/{threadId}/{messageId}/reaction") { call ->
            val key = "${call.param("threadId")}/${call.param("messageId")}"
            if (key !in messages) return@route Reply.notFound("message", key)
            when (val type = call.field("reactionType")) {
                "NONE" -> reactions.remove("$key/${call.userId}")
                else -> reactions["$key/${call.userId}"] = mutableMapOf("userId" to call.userId, "reactionType" to type)
            }
            Reply.noContent()
        }
    }

    /** The thread as api.MessageApi reads it: the first message, the replies in the order posted, and who joined. */
    private fun detail(thread: Map<String, Any?>, messages: Map<String, Map<String, Any?>>, backend: BackendServer, reactions: Map<String, Map<String, Any?>> = emptyMap(), me: String? = null) = mapOf(
        "originMessage" to body(thread["threadId"] as String, thread["originMessageId"] as String, messages, reactions, me),
        "replyMessages" to (thread["replyIds"] as List<*>?).orEmpty().map { body(thread["threadId"] as String, it as String, messages, reactions, me) },
        "joinedUsers" to (thread["joinedUserIds"] as List<*>).map { id -> user(id as String, backend.store.account(id)?.name ?: id) },
    )

    /** One message as a thread's message body: its kind, and the message with the reader's own reaction. */
    private fun body(threadId: String, messageId: String, messages: Map<String, Map<String, Any?>>, reactions: Map<String, Map<String, Any?>>, me: String?): Map<String, Any?> {
        val message = messages.getValue("$threadId/$messageId")
        val author = message["author"] as Map<*, *>?
        return mapOf("type" to (message["type"] ?: "USER_MESSAGE"), "body" to message + mapOf(
            "author" to author?.let { user(it["userId"] as String, it["name"] as String) },
            "editedTime" to message["editedTime"],
            "ownReactionType" to (reactions["$threadId/$messageId/$me"]?.get("reactionType") ?: "NONE"),
        ))
    }

    private fun user(userId: String, name: String) =
        mapOf("userId" to userId, "ucompanyId" to "", "name" to name, "udepartmentName" to "", "lastImageUpdateTime" to null)

    companion object {
        private val TIME = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }
}
