/*
 * Declares nullable getters for per-request context, such as credentials, endpoint, user, session
 * and locale, plus a header lookup for a given instant.
 */
package app.data.source

import app.auth.DeviceAuthorizationHeader
import app.auth.DeviceLoggingId
import kotlinx.datetime.Instant

interface RequestContextRepository {

    fun getToken(): String?

    fun fetchRequest(date: Instant): DeviceAuthorizationHeader?

    fun getBaseUrl(): String?

    fun getUserId(): String?

    fun getSession(): DeviceLoggingId?

    fun getLocale(): String?
}
