// Part of the backend stand-in (see backend.BackendServer): sign-in and sign-out (api.AccountApi).
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class AccountEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val store = backend.store
        // LoginResponse: a token for the stored account; a wrong password is refused as the password screens expect; an
        // SSO account is sent to its provider's page.
        backend.route("POST", "accounts/auth/password", public = true) { call ->
            SsoEndpoints.redirect(store, call)?.let { return@route it }
            val account = store.signIn(call.field("email"), call.field("password"))
                ?: return@route Reply.error(400, "INVALID_PASSWORD", "email or password is wrong", field = "password")
            TwoFactorEndpoints.challenge(store, account, call)?.let { return@route it }
            Reply.ok(mapOf("authenticationType" to "NORMAL", "accessToken" to store.issueToken(account.userId), "otpToken" to null))
        }
        backend.route("POST", "accounts/logout") { call ->
            store.revokeToken(call.header("Authorization")!!.removePrefix("Bearer ").trim())
            Reply.noContent()
        }
    }
}
