// Part of the backend stand-in (see BackendServer): everything the server holds, in memory, for one run.
package backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class BackendStore {
    val json: JsonAdapter<Any> = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()

    class Account(val userId: String, val email: String, var password: String, var name: String, val companyId: String)

    /** The oldest app version the server still serves (the app's user agent, "AppVer/x.y.z"); older answer 412. */
    @Volatile var minimumAppVersion: String? = null

    /** Whether a request's user agent names an app version below [minimumAppVersion] (or none). */
    fun isVersionUnsupported(userAgent: String?): Boolean {
        val minimum = minimumAppVersion ?: return false
        val version = userAgent?.let { Regex("AppVer/([0-9.]+)").find(it)?.groupValues?.get(1) } ?: return true
        val parts = { v: String -> v.split('.').map { it.toIntOrNull() ?: 0 } }
        val (a, b) = parts(version) to parts(minimum)
        for (i in 0 until maxOf(a.size, b.size)) {
            val d = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
            if (d != 0) return d < 0
        }
        return false
    }

    private val accounts = ConcurrentHashMap<String, Account>()
    private val tokens = ConcurrentHashMap<String, String>()
    private val tables = ConcurrentHashMap<String, MutableMap<String, MutableMap<String, Any?>>>()

    fun addAccount(email: String, password: String, name: String, companyId: String = "company-1"): Account =
        Account("user-" + (accounts.size + 1), email, password, name, companyId).also { accounts[email] = it }

    fun account(userId: String): Account? = accounts.values.firstOrNull { it.userId == userId }

    fun accountByEmail(email: String): Account? = accounts[email]

    /** The account for these credentials, or null for an unknown email or a wrong password. */
    fun signIn(email: String, password: String): Account? = accounts[email]?.takeIf { it.password == password }

    fun issueToken(userId: String): String = UUID.randomUUID().toString().also { tokens[it] = userId }

    fun revokeToken(token: String) {
        tokens.remove(token)
    }

    fun userForToken(token: String): String? = tokens[token]

    /** A named collection of records by id (companies, notifications, follows ...), made on first use. */
    fun table(name: String): MutableMap<String, MutableMap<String, Any?>> =
        tables.getOrPut(name) { ConcurrentHashMap<String, MutableMap<String, Any?>>() }
}
