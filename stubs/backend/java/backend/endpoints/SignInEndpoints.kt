// Part of the backend stand-in (see backend.BackendServer): what a sign-in reads besides the password check
// (api.AccountApi autoLogin, api.AccountsApi accounts/me for the signed-in user).
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class SignInEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val store = backend.store
        // AccessToken for credentials handed to the app (auto login); the one-time token is the account's password here.
        backend.route("POST", "accounts/autoLogin", public = true) { call ->
            val account = store.signIn(call.field("email"), call.field("oneTimeToken"))
                ?: return@route Reply.error(400, "INVALID_PASSWORD", "email or password is wrong", field = "oneTimeToken")
            Reply.ok(mapOf("access_token" to store.issueToken(account.userId)))
        }
        // Item<User>: the account the access token belongs to, with its company and main department.
        backend.route("GET", "accounts/me") { call ->
            val account = store.account(call.userId!!) ?: return@route Reply.notFound("user", call.userId!!)
            Reply.ok(
                mapOf(
                    "item" to mapOf(
                        "id" to account.userId,
                        "name" to account.name,
                        "email" to account.email,
                        "subEmail" to "",
                        "lastImageUpdateTime" to store.table("accountImages").filterKeys { it.startsWith("${account.userId}/") }.values.maxOfOrNull { it["updated"] as String },
                        "company" to mapOf(
                            "id" to account.companyId,
                            "name" to account.companyId,
                            "domainName" to account.email.substringAfter('@'),
                            "allowEmailLogin" to true,
                            "country" to "JP",
                            "denyUpdatePassword" to false,
                        ),
                        "mainDepartment" to mapOf("id" to "${account.companyId}-department", "name" to "", "implicit" to true),
                    )
                )
            )
        }
    }
}
