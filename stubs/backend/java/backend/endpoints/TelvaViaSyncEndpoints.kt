// Part of the backend stand-in (see backend.BackendServer): the card sync's first run (api.TelvaViaSyncApi.initializeBizCards),
// the "bizCards" records held by the listed users, each with its holder as owner, page by page in id order.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class TelvaViaSyncEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val cards = backend.store.table("bizCards")
        backend.route("POST", "bizCards/initialize") { call ->
            val userIds = call.form["userIds[]"].orEmpty().toSet()
            val page = call.field("page").toInt().coerceAtLeast(1)
            val pageSize = call.field("pageSize").toInt().coerceAtLeast(1)
            val held = cards.filterValues { it["userId"] in userIds }.toSortedMap()
            val totalPages = (held.size + pageSize - 1) / pageSize
            val items = held.entries.drop((page - 1) * pageSize).take(pageSize).map { (id, card) ->
                val holder = backend.store.account(card["userId"].toString())
                mapOf(
                    "id" to id,
                    "personId" to (card["personId"] ?: id),
                    "companyId" to card["companyId"],
                    "owner" to holder?.let {
                        mapOf(
                            "id" to it.userId, "name" to it.name, "email" to it.email, "subEmail" to null,
                            "company" to mapOf("id" to it.companyId, "name" to it.companyId, "domainName" to null, "country" to "JP"),
                            "mainDepartment" to mapOf("id" to "${it.companyId}-department", "name" to "", "implicit" to true),
                        )
                    },
                    "entryStatus" to (card["entryStatus"] ?: "AVAILABLE"),
                    "lastUpdateTime" to (card["lastUpdateTime"] ?: "2024-01-01T00:00:00+09:00"),
                    "companyName" to card["companyName"],
                    "isResigned" to false,
                    "departmentName" to card["departmentName"],
                    "title" to card["title"],
                    "lastName" to card["lastName"],
                    "firstName" to card["firstName"],
                    "lastNameReading" to card["lastNameReading"],
                    "firstNameReading" to card["firstNameReading"],
                    "tel" to card["tel"],
                    "email" to card["email"],
                    "mobile" to card["mobile"],
                    "isEcardExchanged" to false,
                )
            }
            Reply.ok(
                mapOf(
                    "syncedBizCards" to items,
                    "deletedTelvaViaIds" to emptyList<String>(),
                    "paging" to mapOf(
                        "currentPage" to page, "pageSize" to pageSize, "totalCount" to held.size, "totalPages" to totalPages,
                        "hasNextPage" to (page < totalPages), "hasPreviousPage" to (page > 1),
                        // The time this page was answered, which a later synchronize run starts from.
                        "startTimestamp" to OffsetDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx")),
                    ),
                ),
            )
        }
    }
}
