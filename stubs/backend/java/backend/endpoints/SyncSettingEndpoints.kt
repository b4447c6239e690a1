// Part of the backend stand-in (see backend.BackendServer): what the setting sync (SettingSyncWorker through
// SyncCoordinator) reads before the card sync: the company's settings (api.CompanySettingApi), the user's service
// setting (api.AccountsApi.getServiceSetting), the payment account (api.PaymentAccountApi: unpaid unless the store
// says so) and the invitation availability (api.InvitationApi). Each answers the row the store holds for the
// company or user, made with its defaults on the first request.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class SyncSettingEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val companySettings = backend.store.table("companySettings")
        val serviceSettings = backend.store.table("serviceSettings")
        val paymentAccounts = backend.store.table("paymentAccounts")
        val invitations = backend.store.table("invitationAvailability")
        backend.route("GET", "settings/ucompany") { call ->
            val companyId = backend.store.account(call.userId!!)!!.companyId
            val row = companySettings.getOrPut(companyId) { mutableMapOf("forbidCache" to false) }
            val off = mapOf("enabled" to false)
            Reply.ok(
                mapOf(
                    "scannerSetting" to mapOf("scanSnapIx100LinkEnabled" to false, "scanSnapIx500WelrerioEditionLinkEnabled" to false),
                    "cacheSetting" to mapOf("forbidCache" to row["forbidCache"]),
                    "passcodeSetting" to mapOf("forceSetting" to false),
                    "shareSetting" to mapOf("beldaTraEnabled" to false),
                    "ecardSetting" to off,
                    "twilioSetting" to mapOf("voiceEnabled" to false),
                    "riskAssessmentSetting" to off,
                    "contactSetting" to mapOf("enabled" to false, "landingPageUrl" to ""),
                    "phoneAppliSetting" to mapOf("phoneAppliPeopleEnabled" to false),
                    "smartphoneApplicationSetting" to mapOf("shouldPromptUpdate" to false),
                    "zenroZaSetting" to off,
                    "companySetting" to mapOf("availableVersions" to listOf("v1"), "financeAndPerformanceEnabled" to false),
                ),
            )
        }
        backend.route("GET", "accounts/me/serviceSetting") { call ->
            val row = serviceSettings.getOrPut(call.userId!!) { mutableMapOf("businessTelPrefix" to null) }
            Reply.ok(
                mapOf(
                    "item" to mapOf(
                        "subscribeNews" to mapOf("personnelChange" to true, "reportUpdate" to true, "reportUpdatePerson" to false),
                        "galdaRia" to mapOf("spAppHideWaitUserConfirmance" to false),
                        "businessTelPrefix" to row["businessTelPrefix"],
                    ),
                ),
            )
        }
        backend.route("GET", "paymentAccount") { call ->
            val row = paymentAccounts.getOrPut(call.userId!!) { mutableMapOf("isSubscribed" to false) }
            Reply.ok(mapOf("isSubscribed" to row["isSubscribed"]))
        }
        backend.route("GET", "invitations/availability") { call ->
            val row = invitations.getOrPut(call.userId!!) { mutableMapOf("availableInvitation" to "NONE") }
            Reply.ok(mapOf("availableInvitation" to row["availableInvitation"]))
        }
    }
}
