// Part of the backend stand-in (see backend.BackendServer): the smart-entry service URL (api.DradeNorUrlApi). A
// service held in the "dradeNorServices" table (with its "entryUrl") answers its entry URL for the tracking id; an
// unknown service id is refused.
package backend.endpoints

import backend.BackendServer
import backend.BadRequest
import backend.EndpointGroup
import backend.Reply
import java.net.URLEncoder

class DradeNorEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val services = backend.store.table("dradeNorServices")
        backend.route("GET", "dradeNor/entryUrl") { call ->
            val serviceId = call.queryParam("serviceId") ?: throw BadRequest("serviceId is missing")
            val trackingId = call.queryParam("trackingId") ?: throw BadRequest("trackingId is missing")
            val service = services[serviceId] ?: return@route Reply.notFound("service", serviceId)
            Reply.ok(mapOf("url" to "${service["entryUrl"]}?trackingId=${URLEncoder.encode(trackingId, "UTF-8")}"))
        }
    }
}
