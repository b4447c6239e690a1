// Part of the backend stand-in (see backend.BackendServer): the person info page's additional items, a person's SNS
// URLs (api.PersonApi getAdditionalItem/updateAdditionalItem). A person must be held in the "persons" table; the URLs
// are kept in "personAdditionalItems" under the person's id (eightUrl, chatworkUrl, facebookUrl, twitterUrl,
// linkedinUrl). A person with none answers every URL empty; an update replaces all five, a URL left out of the form
// is dropped.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class PersonDetailPageEndpoints : EndpointGroup {
    private val urlFields = listOf("eightUrl", "chatworkUrl", "facebookUrl", "twitterUrl", "linkedinUrl")

    override fun register(backend: BackendServer) {
        val persons = backend.store.table("persons")
        val additionalItems = backend.store.table("personAdditionalItems")

        backend.route("GET", "persons/{id}/additionalItem") { call ->
            val personId = call.param("id")
            if (personId !in persons) return@route Reply.notFound("person", personId)
            val held = additionalItems[personId].orEmpty()
            Reply.ok(urlFields.associateWith { held[it] })
        }
        backend.route("PATCH", "persons/{id}/additionalItem") { call ->
            val personId = call.param("id")
            if (personId !in persons) return@route Reply.notFound("person", personId)
            additionalItems[personId] = urlFields.associateWithTo(mutableMapOf<String, Any?>()) { call.fieldOrNull(it) }
            Reply.noContent()
        }
    }
}
