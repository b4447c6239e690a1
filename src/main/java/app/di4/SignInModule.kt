package app.di4

import data.local.PrivacySettingLocalDataSource
import passcode.ItemSection
import passcode.PBKDF2PasswordDigest
import android.app.KeyguardManager
import android.content.Context
import android.content.SharedPreferences
import app.account.AccountRepository
import app.analytics.event.ActionDispatcher
import app.auth2.AuthRepository
import app.auth2.DeviceAuthenticationHolder
import app.location.LocaleSetting
import api.AccountApi
import api.AccountsApi
import api.UserActivityApi
import com.welrerio.domain.entity.Me
import com.welrerio.domain.entity.SynchronizedMe
import data.local.AccessTokenPreferences
import data.local.AccountLocalDataSource
import data.local.AppContextHolder
import data.local.CompanyFollowLocalDataSource
import data.local.OneTimePasswordDeviceIdLocalDataSource
import data.local.PreferenceStore
import data.local.RestrictionPreferences
import domain.usecase.UseCase
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The sign-in bindings: AppComponent's providers call these, as Dagger's generated factories call a
 * module's provide methods. Sign-in keeps its state in the app preferences, where the access token
 * and the last login time that the signed-in check reads are kept too.
 */
class SignInModule {

    /**
     * The API client's HTTP client: once a sign-in has stored an access token, calls carry it as
     * their Authorization header (the app's AuthHeaderInterceptor, which adds the device headers
     * too, waits on the Room Me store). Redirects are not followed: a 303 (an AD/SSO account's
     * sign-in) reaches ApiErrorHandler's redirect case.
     */
    fun provideOkHttpClient(appPreferences: SharedPreferences): OkHttpClient {
        val accessTokenPreferences = AccessTokenPreferences(appPreferences)
        return OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            accessTokenPreferences.loadAccessToken()?.let { request.header("Authorization", it.authorization) }
            chain.proceed(request.build())
        }.followRedirects(false).build()
    }

    /** Preferences kept for one user only: cleared when a different user signs in. */
    fun provideSameUserPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("welrerio.same.user", Context.MODE_PRIVATE)

    fun provideDeviceAuthenticationHolder(context: Context, appPreferences: SharedPreferences) =
        DeviceAuthenticationHolder(RestrictionPreferences(appPreferences, AppContextHolder(context)))

    fun provideAuthRepository(
        context: Context,
        retrofit: Retrofit,
        appPreferences: SharedPreferences,
        accountRepository: AccountRepository,
        actionDispatcher: ActionDispatcher,
    ): AuthRepository {
        val accountsApi = retrofit.create(AccountsApi::class.java)
        val accountLocalDataSource = AccountLocalDataSource(appPreferences)
        val sameUserPreferences = provideSameUserPreferences(context)
        val companyFollowLocalDataSource = CompanyFollowLocalDataSource(sameUserPreferences)
        // The signed-in user as the server has it, read after every sign-in (SyncCoordinator's
        // self-user sync and ColleagueSyncUseCase.syncMe, whose stores are not in the build).
        val syncMe: suspend () -> Me = { Me(SynchronizedMe.from(accountsApi.getUser().item)) }
        return AuthRepository(
            accountsApi = accountsApi,
            loginApi = retrofit.create(AccountApi::class.java),
            accessTokenLocalDataSource = AccessTokenPreferences(appPreferences),
            oneTimePasswordDeviceIdLocalDataSource = OneTimePasswordDeviceIdLocalDataSource(appPreferences),
            accountLocalDataSource = accountLocalDataSource,
            syncUseCase = { syncMe() },
            meRepository = syncMe,
            userActivityApi = retrofit.create(UserActivityApi::class.java),
            messageBus = actionDispatcher,
            rememberedEmailAddressLocalDataSource = PreferenceStore(appPreferences),
            lastLoginTimeStore = accountRepository,
            keyguardManager = context.getSystemService(KeyguardManager::class.java),
            sessionStore = accountLocalDataSource,
            // Nothing but the same-user preferences (cleared below it) holds a user's data yet.
            appInitializer = UseCase { },
            companyFollowStore = companyFollowLocalDataSource,
            localeProvider = LocaleSetting,
            profileRepository = accountRepository,
            privacySettingLocalDataSource = PrivacySettingLocalDataSource(appPreferences, appPreferences, PBKDF2PasswordDigest(ItemSection())),
            settingsStore = companyFollowLocalDataSource,
            sameUserScopePreferences = sameUserPreferences,
        )
    }
}
