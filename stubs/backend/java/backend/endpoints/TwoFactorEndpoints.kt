// Part of the backend stand-in (see backend.BackendServer): two-factor sign-in with a one-time password
// (api.AccountApi.authenticateWithPassword answering ONE_TIME_PASSWORD, then authenticateWithOneTimePassword).
package backend.endpoints

import backend.BackendServer
import backend.BackendStore
import backend.Call
import backend.EndpointGroup
import backend.Reply
import java.util.UUID

class TwoFactorEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val store = backend.store
        backend.route("POST", "accounts/auth/otp", public = true) { call ->
            val otpToken = call.field("otpToken")
            // the field name as the app's AccountApi sends it
            val code = call.field("oneTImePassword")
            val challenge = store.table(CHALLENGES)[otpToken]
                ?: return@route Reply.error(401, "INVALID_OTP_TOKEN", "unknown or used one-time password token", field = "otpToken")
            if (challenge["code"] != code) {
                return@route Reply.error(401, "INVALID_ONE_TIME_PASSWORD", "wrong one-time password", field = "oneTimePassword")
            }
            store.table(CHALLENGES).remove(otpToken)
            val userId = challenge["userId"] as String
            // The device is trusted from now on: its next password sign-in needs no one-time password.
            val deviceId = UUID.randomUUID().toString()
            @Suppress("UNCHECKED_CAST")
            (store.table(ACCOUNTS)[userId]!!.getOrPut("devices") { mutableSetOf<String>() } as MutableSet<String>) += deviceId
            Reply.ok(mapOf("accessToken" to store.issueToken(userId), "otpDeviceId" to deviceId))
        }
    }

    companion object {
        /** Accounts that sign in with two factors, by user id (the test or the setup puts them here). */
        const val ACCOUNTS = "twoFactorAccounts"

        /** Open one-time password challenges by their token: the user and the code. */
        const val CHALLENGES = "oneTimePasswordChallenges"

        /** The mails with the code, by address. */
        const val MAILS = "oneTimePasswordMails"

        /**
         * The answer to a password sign-in of a two-factor account from a device it does not trust:
         * a challenge whose code is mailed; null when no one-time password is needed.
         */
        fun challenge(store: BackendStore, account: BackendStore.Account, call: Call): Reply? {
            val twoFactor = store.table(ACCOUNTS)[account.userId] ?: return null
            if (call.fieldOrNull("otpDeviceId") in (twoFactor["devices"] as? Set<*>).orEmpty()) return null
            val otpToken = UUID.randomUUID().toString()
            val code = (100000..999999).random().toString()
            store.table(CHALLENGES)[otpToken] = mutableMapOf("userId" to account.userId, "code" to code)
            store.table(MAILS)[account.email] = mutableMapOf("code" to code)
            return Reply.ok(mapOf("authenticationType" to "ONE_TIME_PASSWORD", "accessToken" to null, "otpToken" to otpToken))
        }
    }
}
