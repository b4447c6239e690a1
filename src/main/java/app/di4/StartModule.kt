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
import android.app.Application
import data.LocalDatabaseProvision
import api.BizCardsApi
import api.CompaniesApi
import api.ContactApi
import api.DradeNorUrlApi
import api.PersonApi
import app.auth2.CardAction
import app.auth2.PermalinkUseCase
import app.error.ApiErrorHandler
import app.repository.CompanySettingRepository
import app.telvavia.TelvaViaRepository
import app.telvavia.DeleteTelvaViaResultMapper
import app.telvavia.PersonIdResultMapper
import app.telvavia.RegisterImageWithOcrResultMapper
import app.telvavia.RegisterImageWithoutOcrResultMapper
import app.telvavia.ResignBizCardsResultMapper
import app.telvavia.SearchBizCardsResultMapper
import app.telvavia.TelvaViaResultMapper
import app.telvavia.ViewedBizCardsResultMapper
import com.google.android.gms.internal.measurement.SingleValueHolder
import com.welrerio.data.local.room.WelrerioDatabase
import data.local.ContactSettingStore
import data.local.PreferencesHolder2
import data.local.PrefixSettingLocalDataSource
import data.local.ServiceSettingStore
import data.local.TelvaViaLocalCache
import me.MeRepositoryImpl
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import settings.prefix.CallSettingsRepository
import telvavia.repository.TelvaViaRepositoryImpl
import usecase.SmartEntryUrlUseCase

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

    /** The permalink resolver: the server converts the link's encrypted id. */
    fun providePermalinkUseCase(retrofit: Retrofit): CardAction = PermalinkUseCase(
        retrofit.create(BizCardsApi::class.java),
        retrofit.create(CompaniesApi::class.java),
        retrofit.create(PersonApi::class.java),
        retrofit.create(ContactApi::class.java),
    )

    /** Smart entry: the saved param in the app preferences and the URL API. */
    fun provideSmartEntryUrlUseCase(preferences: SharedPreferences, retrofit: Retrofit): SmartEntryUrlUseCase =
        SmartEntryUrlUseCase(SingleValueHolder(preferences), retrofit.create(DradeNorUrlApi::class.java))

    /** Business cards: the server's, and the synced ones in the Room database. */
    fun provideTelvaViaRepository(
        database: WelrerioDatabase,
        retrofit: Retrofit,
        preferences: SharedPreferences,
        meRepository: MeRepository,
        apiErrorHandler: ApiErrorHandler,
    ): TelvaViaRepositoryImpl {
        // Part of the card API answers RxJava types (the card read of getTelvaViaRx).
        val bizCardsApi = retrofit.newBuilder().addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
            .create(BizCardsApi::class.java)
        val cacheSetting = CacheSettingPreferences(preferences)
        return TelvaViaRepositoryImpl(
            bizCardsApi,
            TelvaViaLocalCache(LocalDatabaseProvision.provideTelvaViaSyncDao(database), cacheSetting, preferences),
            TelvaViaRepository(
                apiErrorHandler, bizCardsApi, RegisterImageWithoutOcrResultMapper(), RegisterImageWithOcrResultMapper(),
                PersonIdResultMapper(), DeleteTelvaViaResultMapper(), TelvaViaResultMapper(), SearchBizCardsResultMapper(),
                ViewedBizCardsResultMapper(), ResignBizCardsResultMapper(),
            ),
            MeRepositoryImpl(meRepository.dataSource, retrofit.create(AccountsApi::class.java)),
            cacheSetting,
        )
    }

    /** The calling settings: the call prefix from the service settings, ask-before-calling and the rest. */
    fun provideCallSettingsRepository(accountsApi: AccountsApi, preferences: SharedPreferences): CallSettingsRepository {
        val serviceSettings = ServiceSettingStore(preferences)
        return CallSettingsRepository(
            accountsApi,
            serviceSettings,
            { serviceSettings.loadServiceSetting().tellPrefix },
            PreferencesHolder2(preferences),
            CacheSettingPreferences(preferences),
            PrefixSettingLocalDataSource(preferences),
            CompanySettingRepository(ContactSettingStore(preferences)),
            app.util.LocaleSetting,
        )
    }
}
