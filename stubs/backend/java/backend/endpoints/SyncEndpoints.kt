// Part of the backend stand-in (see backend.BackendServer): the signed-in user's uuid (api.AccountsApi.getUuid),
// which the all-sync completion (feature.sync.common.SyncCompleteUseCase) fetches and stores.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply
import java.util.UUID

class SyncEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val uuids = backend.store.table("userUuids")
        // One uuid per user, made on the first request and answered unchanged afterwards.
        backend.route("GET", "accounts/me/uuid") { call ->
            val row = uuids.getOrPut(call.userId!!) { mutableMapOf("userUuid" to UUID.randomUUID().toString()) }
            Reply.ok(mapOf("userUuid" to row["userUuid"]))
        }
    }
}
