// Part of the backend stand-in (see backend.BackendServer): the first-login mark (api.UserActivityApi).
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class UserActivityEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val marks = backend.store.table("userActivities")
        val name = "SmartphoneApplicationFirstLogin"
        backend.route("POST", "userActivity/$name") { call ->
            marks["${call.userId}/$name"] = mutableMapOf("activityName" to name)
            Reply.ok(mapOf("item" to mapOf("activityName" to name, "exists" to true)))
        }
        backend.route("GET", "userActivity/$name") { call ->
            Reply.ok(mapOf("item" to mapOf("activityName" to name, "exists" to ("${call.userId}/$name" in marks))))
        }
    }
}
