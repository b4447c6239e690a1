// Part of the backend stand-in (see backend.BackendServer): the signed-in user's own account as the settings screens
// change it (api.AccountsApi updateUser and changePassword). A new name is kept on the account (accounts/me answers
// it); a password change checks the current password and the new one as the password screen expects, keeps the new
// password for the next sign-in and answers a new access token.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class AccountProfileEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val store = backend.store
        backend.route("PATCH", "accounts/me") { call ->
            val account = store.account(call.userId!!) ?: return@route Reply.notFound("user", call.userId!!)
            call.fieldOrNull("userName")?.let { name ->
                if (name.isBlank()) return@route Reply.error(400, "REQUIRED", "userName is required", field = "userName")
                account.name = name.trim()
            }
            Reply.noContent()
        }
        backend.route("POST", "accounts/me/password") { call ->
            val account = store.account(call.userId!!) ?: return@route Reply.notFound("user", call.userId!!)
            val newPassword = call.field("newPassword")
            when {
                call.field("password") != account.password ->
                    Reply.error(400, "INVALID_PASSWORD", "the current password is wrong", field = "password")
                newPassword == account.password ->
                    Reply.error(400, "USED_PASSWORD", "the new password is the current one", field = "newPassword")
                newPassword.length < 8 ->
                    Reply.error(400, "UNSAFETY_PASSWORD", "the new password is too short", field = "newPassword")
                else -> {
                    account.password = newPassword
                    Reply.ok(mapOf("access_token" to store.issueToken(account.userId)))
                }
            }
        }
    }
}
