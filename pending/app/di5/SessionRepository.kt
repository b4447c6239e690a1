package app.di5

import com.welrerio.domain.constant.LocalizableLanguage
import data.local.DeviceLoggingStore
import data.local.RestrictionPreferences
import data.local.AccessTokenPreferences
import app.location.KeyCache
import app.location.LocaleSetting
import app.auth.DeviceAuthorizationHeader
import app.auth.DeviceLoggingId
import app.api.ApiHeaderProvider
import app.http.ApiRequest

/**
 * Exposes the values AuthHeaderInterceptor builds through ApiHeaderProvider. Each getter reads
 * storage on every call, so results follow token and setting changes.
 */
class SessionRepository(
    private val languageProvider: LocaleSetting,
    private val accessTokenSource: AccessTokenPreferences,
    private val deviceLoggingIdSource: DeviceLoggingStore,
    private val deviceAuthenticationSource: RestrictionPreferences,
    private val deviceAuthorizationUtils: KeyCache,
) : ApiHeaderProvider {

    /**
     * Returns an empty string when no access token is stored.
     */
    override fun getUserId(): String = accessTokenSource.loadAccessToken()?.getAuthorization() ?: ""

    override fun getBaseUrl(): String = LocalizableLanguage.fromSetting(languageProvider).acceptLanguage()

    override fun getLocale(): String = ApiHeaders.buildUserAgent(deviceLoggingIdSource.getDeviceLoggingId())

    override fun getSession(): DeviceLoggingId = DeviceLoggingId(deviceLoggingIdSource.getDeviceLoggingId())

    override fun getToken(): String = ApiHeaders.userAgent

    /**
     * Recomputes the signature with the current timestamp on each call. Returns null when device
     * credentials are missing.
     */
    override fun fetchRequest(request: ApiRequest): DeviceAuthorizationHeader? = ApiHeaders.createDeviceSignature(
        deviceAuthenticationSource,
        deviceAuthorizationUtils,
    )

}
