// Part of the backend stand-in (see backend.BackendServer): contact memo templates (api.ContactMemoTemplateApi).
// Records in the "contactMemoTemplates" table carry "companyId" and the ContactMemoTemplate fields; a user sees
// the templates of their own company.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class ContactMemoTemplateEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val templates = backend.store.table("contactMemoTemplates")
        backend.route("GET", "contactMemoTemplates") { call ->
            val companyId = backend.store.account(call.userId!!)?.companyId
            Reply.ok(mapOf("items" to templates.values.filter { it["companyId"] == companyId }.map { it - "companyId" }))
        }
    }
}
