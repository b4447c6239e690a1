// Part of the backend stand-in (see backend.BackendServer): tag lists (api.TagApi) and user profiles
// (api.UserProfileApi). Tags are the "tags" records whose "scope" matches the query and, unless it asks for ALL, whose "shareType" does; a profile is the
// "userProfiles" record under the asked user id, refused as not found without one.
package backend.endpoints

import backend.BackendServer
import backend.BadRequest
import backend.EndpointGroup
import backend.Reply

class TagAndProfileEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val tags = backend.store.table("tags")
        val profiles = backend.store.table("userProfiles")
        backend.route("GET", "tags") { call ->
            val scope = call.queryParam("scope")
            val shareType = call.queryParam("shareType")
            Reply.ok(mapOf("items" to tags.values.filter {
                it["scope"] == scope && (shareType == "ALL" || it["shareType"] == shareType)
            }))
        }
        backend.route("GET", "userProfile") { call ->
            val userId = call.queryParam("userId") ?: throw BadRequest("userId is missing")
            Reply.ok(profiles[userId] ?: return@route Reply.notFound("user", userId))
        }
    }
}
