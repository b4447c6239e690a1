/*
 * Declares how SessionRepository is provided: the static provideRepository passes each local data
 * source into the SessionRepository constructor argument of matching role. The class is abstract
 * and does not implement get(), so only the companion function is callable here.
 */
package app.di5

import data.local.DeviceLoggingStore
import data.local.RestrictionPreferences
import app.location.KeyCache
import app.location.LocaleSetting
import data.local.AccessTokenPreferences
import dagger.internal.Factory as DependencyFactory

abstract class RepositoryFactory : DependencyFactory<SessionRepository> {
    companion object {
        @JvmStatic
        fun provideRepository(
            module: ApiHeaders,
            deviceLoggingIdLocalDataSource: DeviceLoggingStore,
            accessTokenLocalDataSource: AccessTokenPreferences,
            languageSource: LocaleSetting,
            deviceAuthenticationLocalDataSource: RestrictionPreferences,
            deviceAuthorizationUtils: KeyCache,
        ): SessionRepository = SessionRepository(
            languageProvider = languageSource,
            accessTokenSource = accessTokenLocalDataSource,
            deviceLoggingIdSource = deviceLoggingIdLocalDataSource,
            deviceAuthenticationSource = deviceAuthenticationLocalDataSource,
            deviceAuthorizationUtils = deviceAuthorizationUtils,
        )
    }
}
