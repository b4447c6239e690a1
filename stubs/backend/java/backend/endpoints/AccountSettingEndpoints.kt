// Part of the backend stand-in (see backend.BackendServer): per-account records the app reads whole
// (api.PaymentAccountApi, api.CompanySettingApi, api.ContactCategoryGroupApi, api.PromotionApi). Each answers the
// record held under the signed-in user's id in its table (put there by a test or the start command), 404 without one.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class AccountSettingEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val store = backend.store
        for ((path, table) in listOf(
            "paymentAccount" to "paymentAccounts",
            "settings/ucompany" to "companySettings",
            "contactCategories/group" to "contactCategoryGroups",
            "promotion/feature" to "featurePromotions",
        )) {
            backend.route("GET", path) { call ->
                Reply.ok(store.table(table)[call.userId] ?: return@route Reply.notFound(table, call.userId!!))
            }
        }
        backend.route("POST", "promotion/block") { call ->
            val id = call.field("promotionId")
            val promotion = store.table("featurePromotions")[call.userId]?.takeIf { it["promotionId"] == id }
                ?: return@route Reply.notFound("promotion", id)
            store.table("featurePromotions").remove(call.userId)
            store.table("blockedPromotions")["${call.userId}/$id"] = promotion
            Reply.noContent()
        }
    }
}
