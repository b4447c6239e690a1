// Part of the backend stand-in (see backend.BackendServer): what the setting sync (SettingSyncWorker through
// SyncCoordinator) reads besides the company setting and payment account (AccountSettingEndpoints): the user's
// service setting (api.AccountsApi.getServiceSetting) and the invitation availability (api.InvitationApi). Each
// answers the row the store holds for the user, made with its defaults on the first request.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class SyncSettingEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val serviceSettings = backend.store.table("serviceSettings")
        val invitations = backend.store.table("invitationAvailability")
        backend.route("GET", "accounts/me/serviceSetting") { call ->
            val row = serviceSettings.getOrPut(call.userId!!) {
                mutableMapOf(
                    "subscribeNews" to mapOf("personnelChange" to true, "reportUpdate" to true, "reportUpdatePerson" to false),
                    "galdaRia" to mapOf("spAppHideWaitUserConfirmance" to false),
                    "businessTelPrefix" to null,
                )
            }
            Reply.ok(mapOf("item" to row.toMap()))
        }
        backend.route("GET", "invitations/availability") { call ->
            val row = invitations.getOrPut(call.userId!!) { mutableMapOf("availableInvitation" to "NONE") }
            Reply.ok(mapOf("availableInvitation" to row["availableInvitation"]))
        }
    }
}
