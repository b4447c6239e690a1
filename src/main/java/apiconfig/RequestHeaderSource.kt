package apiconfig

import app.auth.DeviceAuthorizationHeader
import app.auth.DeviceLoggingId
import kotlinx.datetime.Instant

/**
 * The values the Ktor API client puts on every request (applyRequestHeaderAppendSetting). Each is read per request.
 */
interface RequestHeaderSource {
    fun acceptLanguage(): String

    fun authorization(): String

    fun userAgent(): String

    fun lkClient(): String

    fun deviceLoggingId(): DeviceLoggingId

    /** The device signature for a request sent at [now], or null when the device holds no credentials. */
    fun deviceAuthorization(now: Instant): DeviceAuthorizationHeader?
}
