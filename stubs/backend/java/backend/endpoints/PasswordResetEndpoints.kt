// Part of the backend stand-in (see backend.BackendServer): password reset by mail (api.AccountsApi.requestPasswordReset,
// app.contacts.AccountsRemoteDataSource.resetPassword).
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply
import java.util.UUID

class PasswordResetEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val store = backend.store
        // Reset tokens by token: the user they reset. A token is used once.
        val tokens = store.table("passwordResetTokens")
        // The mails sent, by address: the link of the latest one (the manifest's reset-password filter).
        val mails = store.table("passwordResetMails")

        backend.route("POST", "accounts/me/password/reset", public = true) { call ->
            val email = call.field("email").trim()
            if (email.isEmpty()) return@route Reply.error(400, "REQUIRED", "email is required", field = "email")
            // An unknown address gets the same answer and no mail.
            store.accountByEmail(email)?.let { account ->
                val token = UUID.randomUUID().toString()
                tokens[token] = mutableMapOf("userId" to account.userId)
                mails[email] = mutableMapOf(
                    "link" to "https://ap.service.example/v/account/reset-password?token=$token",
                    "culture" to call.fieldOrNull("culture"),
                )
            }
            Reply.noContent()
        }

        backend.route("POST", "accounts/me/password/reset/reissue", public = true) { call ->
            val token = call.field("passwordResetToken")
            val password = call.field("password")
            if (password.isEmpty()) return@route Reply.error(400, "REQUIRED", "password is required", field = "password")
            val account = tokens[token]?.get("userId")?.let { store.account(it as String) }
                ?: return@route Reply.error(400, "INVALID_PARAMETER", "unknown or used reset token", field = "passwordResetToken")
            val cause = when {
                password.length < 8 -> "INVALID_PASSWORD_INSUFFICIENT_LENGTH"
                password.length > 64 -> "INVALID_PASSWORD_LENGTH_OVER_LIMIT"
                password == account.password -> "USED_PASSWORD_SAME_CURRENT"
                password.contains(account.userId) -> "UNSAFETY_PASSWORD_COMPANY_ID_OR_USER_ID_USED"
                else -> null
            }
            if (cause != null) {
                return@route Reply.error(400, "INVALID_PASSWORD", "password refused", field = "password", detail = mapOf("cause" to cause))
            }
            tokens.remove(token)
            account.password = password
            Reply.noContent()
        }
    }
}
