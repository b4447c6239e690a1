package app.di4

import android.content.Context
import android.content.SharedPreferences
import app.di5.AuthHeaderInterceptor
import app.di5.SessionRepository
import app.location.KeyCache
import data.local.AccessTokenPreferences
import data.local.AppContextHolder
import data.local.DeviceLoggingStore
import data.local.RestrictionPreferences
import okhttp3.OkHttpClient
import api.AccountsApi
import app.location.LocaleSetting
import app.telvavia.db.MeDao
import com.welrerio.domain.entity.Me
import com.welrerio.domain.entity.SynchronizedMe
import data.local.CacheSettingPreferences
import data.local.JaldeRioSetLocalDataSource
import data.local.MeLocalDataSource
import data.local.MeRepository
import data.local.StorageMeDataSource
import data.local.UserSessionStore

/**
 * The launcher's bindings: AppComponent's providers call these, as Dagger's generated factories
 * call a module's provide methods.
 */
class StartModule {

    /** The signed-in user: stored, or only in memory when the cache setting forbids storing. */
    fun provideMeRepository(preferences: SharedPreferences, meDao: MeDao): MeRepository = MeRepository(
        MeLocalDataSource(
            CacheSettingPreferences(preferences),
            StorageMeDataSource(preferences, meDao),
            UserSessionStore(),
            JaldeRioSetLocalDataSource(LocaleSetting, preferences),
            preferences,
        ),
    )

    /**
     * The API client's HTTP client: the app's headers on every API call (the signed-in token, the
     * app version in the user agent, the device's logging id and authorization, the language).
     */
    fun provideOkHttpClient(context: Context, preferences: SharedPreferences, meRepository: MeRepository): OkHttpClient {
        val accessTokens = AccessTokenPreferences(preferences)
        val deviceLogging = DeviceLoggingStore(preferences)
        val restrictions = RestrictionPreferences(preferences, AppContextHolder(context))
        val keys = KeyCache()
        val session = SessionRepository(LocaleSetting, accessTokens, deviceLogging, restrictions, keys)
        return OkHttpClient.Builder()
            .addInterceptor(AuthHeaderInterceptor(session, meRepository, deviceLogging, accessTokens, restrictions, keys, LocaleSetting))
            .build()
    }

    /** The self-user sync (SyncCoordinator.syncSelfUser): the server's user, stored as Me. */
    fun provideSyncSelfUser(accountsApi: AccountsApi, meRepository: MeRepository): suspend () -> Unit = {
        meRepository.currentSource().saveMe(Me(SynchronizedMe.from(accountsApi.getUser().item)))
    }
}
