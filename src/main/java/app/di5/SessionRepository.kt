/*
 * Implements RequestHeaderSource and SessionProvider by calling the same helpers
 * AuthHeaderInterceptor uses, so both paths build the same strings from the same stored state.
 */
package app.di5

import app.repository.SessionProvider
import com.welrerio.domain.constant.LocalizableLanguage
import data.local.DeviceLoggingStore
import data.local.RestrictionPreferences
import data.local.AccessTokenPreferences
import app.location.KeyCache
import app.location.LocaleSetting
import app.auth.DeviceAuthorizationHeader
import app.auth.DeviceLoggingId
import apiconfig.RequestHeaderSource
import kotlinx.datetime.Instant

/**
 * Exposes the values AuthHeaderInterceptor builds through RequestHeaderSource. Each getter reads
 * storage on every call, so results follow token and setting changes.
 */
class SessionRepository(
    private val languageProvider: LocaleSetting,
    private val accessTokenSource: AccessTokenPreferences,
    private val deviceLoggingIdSource: DeviceLoggingStore,
    private val deviceAuthenticationSource: RestrictionPreferences,
    private val deviceAuthorizationUtils: KeyCache,
) : RequestHeaderSource, SessionProvider {

    /**
     * With no stored access token this returns an empty string rather than null.
     */
    override fun authorization(): String = accessTokenSource.loadAccessToken()?.authorization ?: ""

    override fun acceptLanguage(): String = LocalizableLanguage.fromSetting(languageProvider).acceptLanguage()

    override fun userAgent(): String = ApiHeaders.buildUserAgent(deviceLoggingIdSource.getDeviceLoggingId())

    override fun deviceLoggingId(): DeviceLoggingId = DeviceLoggingId(deviceLoggingIdSource.getDeviceLoggingId())

    override fun lkClient(): String = ApiHeaders.userAgent

    /**
     * The signed timestamp comes from the clock read inside createDeviceSignature rather than from
     * now. A null result means no stored key or device id.
     */
    override fun deviceAuthorization(now: Instant): DeviceAuthorizationHeader? = ApiHeaders.createDeviceSignature(
        deviceAuthenticationSource,
        deviceAuthorizationUtils,
    )

}
