// Part of the backend stand-in (see backend.BackendServer): invitations of colleagues (api.InvitationApi
// `POST invitations`). A form with `localPart` invites that name at the inviter's company domain (the domain of
// the inviter's address), one with `email` invites the whole address. Each invitation is stored in the
// "invitations" table under the invited address and answered as the app's Invitation; an address already
// invited or already a user's is refused with 400, as the app's invitation error mapper expects.
package backend.endpoints

import backend.BackendServer
import backend.BadRequest
import backend.EndpointGroup
import backend.Reply

class InvitationEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val store = backend.store
        val invitations = store.table("invitations")
        backend.route("POST", "invitations") { call ->
            val inviter = store.account(call.userId!!) ?: return@route Reply.notFound("user", call.userId!!)
            val email = call.fieldOrNull("email")
                ?: call.fieldOrNull("localPart")?.let { "$it@${inviter.email.substringAfter('@')}" }
                ?: throw BadRequest("field localPart or email is missing")
            if (invitations.containsKey(email) || store.accountByEmail(email) != null) {
                return@route Reply.error(400, "ALREADY_INVITED", "$email has already been invited", field = "email")
            }
            val invitation = mutableMapOf<String, Any?>(
                "email" to email,
                "name" to null,
                "status" to "INVITED",
                "isExpired" to false,
            )
            invitations[email] = (invitation + mapOf("invitedBy" to inviter.userId, "culture" to call.field("culture"))).toMutableMap()
            Reply.ok(invitation)
        }
    }
}
