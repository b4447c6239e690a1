// Part of the backend stand-in (see backend.BackendServer): the signed-in user's notification setting
// (api.AccountsApi `accounts/me/notificationSetting`). GET answers the record held under the user's id in the
// "notificationSettings" table (404 without one); POST replaces it with the whole setting sent as the body.
package backend.endpoints

import backend.BackendServer
import backend.BadRequest
import backend.EndpointGroup
import backend.Reply

class NotificationSettingEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val settings = backend.store.table("notificationSettings")
        backend.route("GET", "accounts/me/notificationSetting") { call ->
            Reply.ok(settings[call.userId] ?: return@route Reply.notFound("notificationSetting", call.userId!!))
        }
        backend.route("POST", "accounts/me/notificationSetting") { call ->
            @Suppress("UNCHECKED_CAST")
            val body = call.json(backend.store) as? Map<String, Any?> ?: throw BadRequest("a setting body is missing")
            settings[call.userId!!] = body.toMutableMap()
            Reply.noContent()
        }
    }
}
