/*
 * Adds identification, authentication and language headers to requests whose URL starts with
 * ApiBaseUrlProvider's name, and passes every other request through unchanged. Matching requests
 * with a large non-multipart body are first reported to Crashlytics. They then get headers from
 * ApiHeaders, the stored access token, the device signature and LocaleSetting.
 */
package app.di5

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.constant.LocalizableLanguage
import com.welrerio.utility.AnonymizedException
import app.repository.SessionProvider
import data.local.MeRepository
import data.local.RestrictionPreferences
import app.location.KeyCache
import app.location.LocaleSetting
import data.local.DeviceLoggingStore
import data.local.AccessTokenPreferences
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(
    private val sessionProvider: SessionProvider,
    private val userInfoSource: MeRepository,
    private val deviceLoggingIdSource: DeviceLoggingStore,
    private val accessTokenSource: AccessTokenPreferences,
    private val deviceAuthenticationSource: RestrictionPreferences,
    private val deviceAuthorizationUtils: KeyCache,
    private val languageSource: LocaleSetting,
) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val urlString = original.url.toString()
        val method = original.method
        val body = original.body
        return if (urlString.startsWith(ApiBaseUrlProvider().name)) {
            // Bytes divided by 1,048,576 give megabytes: a 3,145,728-byte body gives 3.0 and is
            // reported. A missing body counts as 0 and an unknown length as -1, so neither is
            // reported.
            val bodySizeInMB = (body?.contentLength() ?: 0L) / (1024.0 * 1024.0).toFloat()
            val isMultipartFormData =
                body?.contentType()?.type == "multipart" && body?.contentType()?.subtype == "form-data"
            // Multipart form-data bodies are exempt, so uploads above 2MB are not reported.
            if (bodySizeInMB > 2f && !isMultipartFormData) {
                val exception = AnonymizedException.create(
                    "API request size is larger than 2MB." +
                            " userId: ${userInfoSource.getMeSource()
                                .getMeOrNull()}" +
                            ", path: ${original.url.encodedPath}" +
                            ", size: ${bodySizeInMB}MB",
                    RuntimeException(),
                )
                // runCatching keeps a failure while reporting from stopping the request.
                runCatching {
                    Firebase.crashlytics.recordException(exception)
                    exception.toString()
                }
            }
            val request = original.newBuilder()
            request.addHeader("X-LKClient", ApiHeaders.userAgent)
            request.addHeader(
                "User-Agent",
                ApiHeaders.buildUserAgent(deviceLoggingIdSource.getDeviceLoggingId()),
            )
            request.addHeader("X-LK-DEVICE-LOGGING-ID", deviceLoggingIdSource.getDeviceLoggingId())

            // アカウントを保持している場合、Authorizationヘッダを追加
            accessTokenSource.loadAccessToken()?.let {
                request.addHeader("Authorization", it.authorization)
            }

            // デバイス認証情報が保存されている場合、DeviceSignatureを追加
            ApiHeaders.createDeviceSignature(deviceAuthenticationSource, deviceAuthorizationUtils)
                ?.let {
                    // These three headers come together from createDeviceSignature, and none is
                    // added when it returns null.
                    request.addHeader("X-LK-DEVICE-ID", it.deviceId)
                    request.addHeader("X-LK-DEVICE-SIGNED-TIMESTAMP", it.signedTimestamp)
                    request.addHeader("X-LK-DEVICE-AUTHORIZATION", it.authorization)
                }

            request.addHeader(
                "Accept-Language",
                LocalizableLanguage.fromSetting(languageSource).acceptLanguage(),
            )
            // The original method and body are set back, so only the added headers differ from the
            // incoming request.
            request.method(method, body)
            chain.proceed(request.build())
        } else {
            val request = original.newBuilder()
            request.method(method, body)
            chain.proceed(request.build())
        }
    }
}
