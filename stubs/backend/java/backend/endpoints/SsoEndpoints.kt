// Part of the backend stand-in (see backend.BackendServer): single sign-on for AD/SSO accounts with a plain in-memory
// identity provider (no real one). The service answers such an account's sign-in (api.AccountApi
// authenticateWithPassword) with a redirect (303) to the provider's sign-in page; the page takes the account's
// password and sends the browser back with an access token and the page that ends the SSO session
// (app.signin2.AdAuthWebViewClient reads both from that URL; the AD sign-out screen opens the second).
package backend.endpoints

import backend.BackendServer
import backend.BackendStore
import backend.BadRequest
import backend.Call
import backend.EndpointGroup
import backend.Reply
import java.net.URLEncoder
import java.util.UUID

class SsoEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val store = backend.store
        // The provider's sign-in page: a form for the account's password, posted back here.
        backend.route("GET", "/sso/login", public = true) { call ->
            Reply.page(200, signInPage(call.queryParam("email") ?: throw BadRequest("email is missing"), null))
        }
        backend.route("POST", "/sso/login", public = true) { call ->
            val email = call.field("email")
            val account = store.signIn(email, call.field("password"))?.takeIf { it.userId in store.table(ACCOUNTS) }
                ?: return@route Reply.page(401, signInPage(email, "The email or password is wrong."))
            val session = UUID.randomUUID().toString()
            store.table(SESSIONS)[session] = mutableMapOf("userId" to account.userId)
            val logoutUrl = "${root(call)}/sso/logout?session=$session"
            Reply.redirect(302, "${root(call)}/sso/complete?accessToken=${store.issueToken(account.userId)}&logoutUrl=${encode(logoutUrl)}")
        }
        // Ends the provider's session; an unknown or ended one is refused.
        backend.route("GET", "/sso/logout", public = true) { call ->
            store.table(SESSIONS).remove(call.queryParam("session"))
                ?: return@route Reply.page(404, page("This sign-in has already ended."))
            Reply.page(200, page("You have signed out."))
        }
    }

    companion object {
        /** Accounts that sign in through the provider, by user id (the test or the setup puts them here). */
        const val ACCOUNTS = "ssoAccounts"

        /** The provider's open sessions, by id: the user. */
        const val SESSIONS = "ssoSessions"

        /** The answer to the sign-in of an SSO account (whatever password was typed): the provider's page; null for others. */
        fun redirect(store: BackendStore, call: Call): Reply? {
            val email = call.field("email")
            val account = store.accountByEmail(email)?.takeIf { it.userId in store.table(ACCOUNTS) } ?: return null
            return Reply.redirect(303, "${root(call)}/sso/login?email=${encode(account.email)}")
        }

        private fun root(call: Call) = "http://" + call.header("Host")

        private fun encode(text: String) = URLEncoder.encode(text, "UTF-8")

        private fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;")

        private fun page(body: String) = "<!DOCTYPE html><html><body>$body</body></html>"

        private fun signInPage(email: String, error: String?) = page(
            (error?.let { "<p>${escape(it)}</p>" } ?: "") +
                "<form method=\"post\" action=\"/sso/login\"><input type=\"hidden\" name=\"email\" value=\"${escape(email)}\">" +
                "<p>${escape(email)}</p><input type=\"password\" name=\"password\"><button type=\"submit\">Sign in</button></form>"
        )
    }
}
