/*
 * Supplies a token string and a flag saying whether it's enabled.
 */
package app.network.api

interface AuthConfig {
    fun getToken(): String
    fun isEnabled(): Boolean
}
