// Part of the backend stand-in (see backend.BackendServer): what the Contacts tab's attendee picker reads besides the
// card searches. "GET companies/viewedRelatedBizCards" (api.CompaniesApi.getViewedRelatedCompanies) gives the
// companies the caller viewed ("viewedCompanies" records, newest first) from the "companies" table: id, name and
// location. "POST persons/contacts/latestDate" (api.PersonApi.getContactLatestDates) gives, for each posted person
// id, the caller's latest "contacts" record of one of the posted types that names that person as an outside
// attendee: its start ("startDate" and "startTime") and type; a person with none is left out.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class ObvaTecEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val companies = backend.store.table("companies")
        val viewed = backend.store.table("viewedCompanies")
        val contacts = backend.store.table("contacts")

        backend.route("GET", "companies/viewedRelatedBizCards") { call ->
            Reply.ok(viewed.values.filter { it["userId"] == call.userId }
                .sortedByDescending { (it["viewedAt"] as? Number)?.toLong() ?: 0L }
                .mapNotNull { companies[it["companyId"] as? String] }
                .map { mapOf("id" to it["id"], "name" to it["name"], "location" to it["location"]) })
        }

        backend.route("POST", "persons/contacts/latestDate") { call ->
            val types = call.form["types"].orEmpty().toSet()
            val own = contacts.values.filter { it["ownerId"] == call.userId && it["type"] in types }
            Reply.ok(call.form["personIds"].orEmpty().mapNotNull { personId ->
                own.filter { contact -> (contact["externalAttendees"] as? List<*>).orEmpty().any { (it as? Map<*, *>)?.get("personId") == personId } }
                    .map { mapOf("personId" to personId, "latestDateTime" to "${it["startDate"]}T${it["startTime"]}", "type" to it["type"]) }
                    .maxByOrNull { it["latestDateTime"] as String }
            })
        }
    }
}
