/*
 * Builds the client-identification strings and the per-request device signature used by
 * AuthHeaderInterceptor and SessionRepository. The signature reads a stored base64 device key and
 * device id, stamps the current GMT time and signs timestamp plus id with HMAC-SHA512, caching
 * each decoded key in KeyCache.keys.
 */
package app.di5

import android.os.Build
import android.util.Base64
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.constant.ApplicationType
import app.auth.DeviceAuthorizationHeader
import data.local.RestrictionPreferences
import app.location.KeyCache
import app.location.PreferenceHelper as PreferenceUtils
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class ApiHeaders {
    companion object {

        val userAgent = ApplicationType.ANDROID_APPLICATION.key + "; version=9.49.0"

        fun buildUserAgent(deviceLoggingId: String?): String = when {
            // A null or blank id drops the DeviceLoggingId segment; with id abc the result is
            // AppVer/9.49.0 (DeviceLoggingId/abc) Android (release; model).
            deviceLoggingId.isNullOrBlank() -> "AppVer/9.49.0 Android (" + Build.VERSION.RELEASE + "; " + Build.MODEL + ")"

            else -> "AppVer/9.49.0 (DeviceLoggingId/" + deviceLoggingId + ") Android (" + Build.VERSION.RELEASE + "; " + Build.MODEL + ")"
        }

        fun createDeviceSignature(
            deviceAuthenticationLocalDataSource: RestrictionPreferences,
            deviceAuthorizationUtils: KeyCache,
        ): DeviceAuthorizationHeader? {
            // Returning null here means no device headers are sent; the same happens when the
            // device id below is absent.
            val deviceAuthorization = deviceAuthenticationLocalDataSource.preferences.getString(
                "key.device.authorization",
                null,
            ) ?: return null

            val deviceId = PreferenceUtils.getStringPref(
                deviceAuthenticationLocalDataSource.preferences,
                "key.device.id",
            ) ?: return null

            val gmtTimeZone: TimeZone = TimeZone.getTimeZone("GMT")
            // Locale.US keeps day and month names in English on any device language, and the GMT
            // zone set below makes the text match the literal GMT suffix.
            val date = SimpleDateFormat(
                "E, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US
            )
            date.timeZone = gmtTimeZone
            val timestamp: String = date.format(Calendar.getInstance(gmtTimeZone).time)

            val authorization = try {
                val secretKeyRef = deviceAuthorizationUtils.keys
                // The base64 string itself is the cache key, so a changed stored key gets its own
                // entry and is decoded only on its first use.
                if (!secretKeyRef.containsKey(deviceAuthorization)) {
                    val binaryKey = Base64.decode(deviceAuthorization, Base64.NO_WRAP)
                    secretKeyRef[deviceAuthorization] = SecretKeySpec(binaryKey, "HmacSHA512")
                }
                // decode済みのbase64で作成
                val mac = Mac.getInstance("HmacSHA512")
                mac.init(secretKeyRef[deviceAuthorization])
                val message = timestamp + deviceId
                // A SHA-512 MAC is 64 bytes, so the NO_WRAP base64 result is 88 characters with no
                // line breaks.
                Base64.encodeToString(mac.doFinal(message.toByteArray()), Base64.NO_WRAP)
            } catch (e: IllegalArgumentException) {
                // Malformed base64 ends here: the error is reported and a header is still
                // returned, with an empty authorization value.
                Firebase.crashlytics.recordException(e)
                ""
            } catch (e: IllegalStateException) {
                throw RuntimeException(e)
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e)
            }

            return DeviceAuthorizationHeader(
                deviceId = deviceId,
                signedTimestamp = timestamp,
                authorization = authorization
            )
        }
    }
}
