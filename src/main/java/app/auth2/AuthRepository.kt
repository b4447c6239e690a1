/*
 * Handles sign-in and account requests against remote APIs and keeps the local session stores in
 * step with them. Each successful sign-in path (loginAndStoreToken, login, verifyOneTimePassword)
 * saves an access token first and then runs completeLoginFlow. completeLoginFlow syncs data, loads
 * the current user, clears local data when that user differs from the last one, records the user
 * and finally dispatches login analytics through onLoginCompleted. The remaining methods are
 * single API calls, most of which pass their response through ApiResponseHandler.
 */
package app.auth2

import passcode.SettingsAction
import data.local.PrivacySettingLocalDataSource
import android.app.KeyguardManager
import android.content.SharedPreferences
import android.graphics.Bitmap
import app.account.AccountRepository
import app.analytics.event.ActionDispatcher
import app.analytics.event.AuthFlow
import app.analytics.event.CompanyAlertActionEvent
import app.analytics.event.UserProfileEvent
import app.analytics.event.FeedTapEvent
import app.analytics.event.CompanyUserEvent
import app.analytics.event.getMixpanelUserProfile
import app.analytics.event.LoginType
import app.analytics.event.MiscTapEvents
import app.analytics.event.NavigationTapEvent
import app.analytics.event.PersonDetailEvent
import app.analytics.event.SelectionTrackingEvent
import app.navigation2.CurrentUserInfo
import app.location.LocaleSetting
import api.AccountApi
import api.AccountsApi
import api.ApiResponseHandler
import api.UserActivityApi
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.constant.ApplicationType
import com.welrerio.domain.constant.AuthenticationType
import com.welrerio.domain.constant.DateType
import com.welrerio.domain.constant.LocalizableLanguage
import com.welrerio.domain.entity.AccessToken
import com.welrerio.domain.entity.ApiDate
import com.welrerio.domain.entity.ImageRequestParam
import com.welrerio.domain.entity.LoginResult
import com.welrerio.domain.entity.OneTimePasswordRequired
import com.welrerio.domain.entity.Success
import com.welrerio.domain.entity.UserId
import app.location.PreferenceHelper
import data.local.AccessTokenPreferences
import data.local.AccountLocalDataSource
import data.local.CompanyFollowLocalDataSource
import data.local.OneTimePasswordDeviceIdLocalDataSource
import data.local.PreferenceStore
import domain.usecase.UseCase
import com.welrerio.domain.entity.Me
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * Several dependencies share a type but fill separate roles. lastLoginTimeStore and
 * profileRepository are both AccountRepository, sessionStore and accountLocalDataSource are both
 * AccountLocalDataSource, and companyFollowStore and settingsStore are both
 * CompanyFollowLocalDataSource. syncUseCase and meRepository are suspend lambdas that are called
 * only from completeLoginFlow.
 */
class AuthRepository(
    private val accountsApi: AccountsApi,
    private val loginApi: AccountApi,
    val accessTokenLocalDataSource: AccessTokenPreferences,
    private val oneTimePasswordDeviceIdLocalDataSource: OneTimePasswordDeviceIdLocalDataSource,
    val accountLocalDataSource: AccountLocalDataSource,
    private val syncUseCase: suspend () -> Unit,
    private val meRepository: suspend () -> Me,
    private val userActivityApi: UserActivityApi,
    private val messageBus: ActionDispatcher,
    val rememberedEmailAddressLocalDataSource: PreferenceStore,
    private val lastLoginTimeStore: AccountRepository,
    private val keyguardManager: KeyguardManager,
    private val sessionStore: AccountLocalDataSource,
    private val appInitializer: UseCase,
    private val companyFollowStore: CompanyFollowLocalDataSource,
    private val localeProvider: LocaleSetting,
    private val profileRepository: AccountRepository,
    private val privacySettingLocalDataSource: PrivacySettingLocalDataSource,
    private val settingsStore: CompanyFollowLocalDataSource,
    private val sameUserScopePreferences: SharedPreferences,
) {
    /**
     * 認証を実施してアクセストークンを取得
     */
    suspend fun loginAndStoreToken(email: String, password: String, onSuccess: () -> Unit) {
        val token = loginApi.autoLogin(
            email = email,
            otpToken = password,
            secret = "a%3W{RykN",
            appType = ApplicationType.ANDROID_APPLICATION,
            persistLogin = true
        )
        // The token is stored before onSuccess runs, so the callback and the later sync already
        // see the new token.
        accessTokenLocalDataSource.saveAccessToken(token)
        onSuccess.invoke()
        // This path always reports the NORMAL flow with type AUTO, whether or not a
        // one-time-password device id is stored.
        completeLoginFlow(AuthFlow.NORMAL, LoginType.AUTO)
    }

    suspend fun forwardAccountRequest(clientId: String) {
        val response = accountsApi.updateUser(clientId, null, null)
        ApiResponseHandler.handle(response)
    }

    suspend fun clearLocalSession() {
        // appInitializer runs first, and only then are follow data, the coach mark flag, the
        // privacy setting and the same-user preferences cleared.
        appInitializer.execute()
        // 企業のフォロー情報・モーダルの表示状態をクリア
        val localDataSource = companyFollowStore
        withContext(Dispatchers.IO) {
            localDataSource.clear()
        }
        settingsStore.clearIsVisibleForCompanyFollowCoachMark()
        // The privacy setting is written back as Cancel only when it is enabled; a disabled
        // setting is left untouched.
        if (privacySettingLocalDataSource.getPrivacySetting().isEnabled) {
            privacySettingLocalDataSource.storePrivacySetting(SettingsAction.Cancel)
        }
        // Every key in this preferences file is removed; apply() updates memory at once and writes
        // to disk asynchronously.
        sameUserScopePreferences.edit().clear().apply()
    }

    suspend fun getCurrentUser(): CurrentUserInfo {
        // Maps the server user item to CurrentUserInfo, including whether the user's company
        // denies password updates.
        val item = accountsApi.getUser().item
        return CurrentUserInfo(
            UserId(item.id),
            item.name,
            item.email,
            item.lastImageUpdateTimeAsString,
            item.company.denyUpdatePassword
        )
    }

    suspend fun login(email: String, password: String): LoginResult {
        val deviceId = oneTimePasswordDeviceIdLocalDataSource.load()
        // A stored device id marks the login as two-factor for analytics; with no stored id (null)
        // the flow is NORMAL. The same id is sent as otpDeviceId.
        val authFlow = deviceId?.let { AuthFlow.TWO_FACTOR_AUTHENTICATION }
            ?: AuthFlow.NORMAL

        val response = loginApi.authenticateWithPassword(
            email = email,
            password = password,
            secret = "a%3W{RykN",
            appType = ApplicationType.ANDROID_APPLICATION,
            persistLogin = true,
            otpDeviceId = deviceId,
        )
        // With NORMAL authentication the response must carry an access token, or the !! throws.
        // With ONE_TIME_PASSWORD a returned token still counts as Success; otherwise the result is
        // OneTimePasswordRequired, built from oneTimePasswordToken, which must then be non-null.
        val result: LoginResult = when (response.authenticationType) {
            AuthenticationType.NORMAL -> {
                val accessToken = response.accessToken!!
                Success(AccessToken(accessToken))
            }

            AuthenticationType.ONE_TIME_PASSWORD -> {
                response.accessToken?.let { accessToken ->
                    Success(
                        AccessToken(accessToken)
                    )
                } ?: OneTimePasswordRequired(
                    response.oneTimePasswordToken!!
                )
            }
        }
        // Only Success stores the token and completes the flow. OneTimePasswordRequired is handed
        // back untouched so the caller can continue with verifyOneTimePassword.
        if (result is Success) {
            accessTokenLocalDataSource.saveAccessToken(result.accessToken)
            completeLoginFlow(
                authFlow = authFlow,
                loginType = LoginType.NORMAL
            )
        }
        return result
    }

    /**
     * ワンタイムパスワード認証を行う
     * 成功すればアクセストークンを保存し、発行された端末IDを保存する
     */
    suspend fun verifyOneTimePassword(
        email: String,
        oneTimePassword: String,
        onSuccess: () -> Unit
    ) {
        val response = loginApi.authenticateWithOneTimePassword(
            oneTimePasswordToken = email,
            oneTimePassword = oneTimePassword
        )
        accessTokenLocalDataSource.saveAccessToken(AccessToken(response.accessToken))
        // A returned device id replaces the stored one; without one the stored id is cleared. This
        // decides whether a later login sends an otpDeviceId and counts as two-factor.
        response.deviceId?.let {
            oneTimePasswordDeviceIdLocalDataSource.save(deviceId = it)
        } ?: oneTimePasswordDeviceIdLocalDataSource.clear()
        onSuccess.invoke()
        // Reported as FIRST_TWO_FACTOR_AUTHENTICATION, unlike a later password login that reuses
        // the saved device id.
        completeLoginFlow(
            authFlow = AuthFlow.FIRST_TWO_FACTOR_AUTHENTICATION,
            loginType = LoginType.ONETIME_PASSWORD
        )
    }

    /**
     * ログインに使ったメールアドレスを保存する
     */
    fun saveRememberedEmail(email: String) {
        // The address is written under a fixed key in the preferences of
        // rememberedEmailAddressLocalDataSource, so each call overwrites the previous address.
        PreferenceHelper.putStringPref(rememberedEmailAddressLocalDataSource.preferences, "key.my.email.address", email)
    }

    suspend fun requestWithLanguage(request: String) {
        // The reset request carries the language taken from the current locale setting.
        val localizableLanguage = LocalizableLanguage.fromSetting(localeProvider)
        val response = accountsApi.requestPasswordReset(
            email = request,
            language = localizableLanguage
        )
        ApiResponseHandler.handle(response)
    }

    /**
     * ログイン完了時のイベント送信
     */
    suspend fun onLoginCompleted(authFlow: AuthFlow) {
        // The first-login status is fetched from the server before any event is sent.
        val firstLogin = userActivityApi.getFirstLogin().item
        withContext(Dispatchers.IO) {
            // The profile is read on the IO dispatcher; its company id and user id, and then the
            // profile itself, are dispatched as events.
            profileRepository.getMixpanelUserProfile()
        }
            .also { profile ->
                messageBus.dispatch(
                    CompanyUserEvent(profile.companyId, profile.userId)
                )
                messageBus.dispatch(
                    UserProfileEvent(profile)
                )
            }
        // If a first login is already recorded, a sign-in completion event is sent. Otherwise the
        // first login is marked on the server and a first-sign-in event is sent, so from the next
        // login on this branch takes the other side.
        if (firstLogin.exists) {
            messageBus.dispatch(PersonDetailEvent.PersonDetailEvent3(PersonDetailEvent.PersonDetailEvent3Type.COMPLETE_SIGNIN))
        } else {
            userActivityApi.markFirstLogin()
            messageBus.dispatch(FeedTapEvent.OnPrelogincompletefirstsignin)
        }

        // isDeviceSecure is true when the device has a secure lock screen set up.
        if (keyguardManager.isDeviceSecure) {
            // ログイン時の端末認証設定済み
            messageBus.dispatch(CompanyAlertActionEvent(6))
        }

        // Both two-factor flows dispatch the same navigation event; NORMAL dispatches nothing
        // here.
        when (authFlow) {
            AuthFlow.TWO_FACTOR_AUTHENTICATION -> {
                messageBus.dispatch(NavigationTapEvent(6))
            }

            AuthFlow.FIRST_TWO_FACTOR_AUTHENTICATION -> {
                messageBus.dispatch(NavigationTapEvent(6))
            }

            else -> Unit
        }
    }

    suspend fun uploadProfileImage(requestBitmap: Bitmap) {
        // The bitmap is wrapped in ImageRequestParam, and the response goes through
        // ApiResponseHandler like the cover upload below.
        val uploadProfileParam = ImageRequestParam(requestBitmap)
        val response = accountsApi.updateIconImage(uploadProfileParam)
        ApiResponseHandler.handle(response)
    }

    suspend fun uploadCoverImage(requestBitmap: Bitmap) {
        val uploadCoverParam = ImageRequestParam(requestBitmap)
        val response = accountsApi.updateBgImage(uploadCoverParam)
        ApiResponseHandler.handle(response)
    }

    /**
     * アクセストークンを更新する
     * [clientId] クライアントID
     * [refreshToken] アクセストークンの更新認証を行うリフレッシュトークン
     */
    suspend fun refreshAccessToken(clientId: String, refreshToken: String) {
        val accessToken = accountsApi.changePassword(clientId, refreshToken)
        // The returned token overwrites the stored access token.
        accessTokenLocalDataSource.saveAccessToken(accessToken)
    }

    /**
     * 認証完了時に行う処理
     */
    suspend fun completeLoginFlow(authFlow: AuthFlow, loginType: LoginType) {
        val deviceTokenInfo = "Login, type: $loginType"
        // runCatching keeps a failing Crashlytics log from aborting the login.
        runCatching { Firebase.crashlytics.log(deviceTokenInfo) }
        withContext(Dispatchers.IO) {
            // Sync runs on the IO dispatcher and finishes before the current user is fetched.
            syncUseCase()
        }
        val me = meRepository()
        // Records the current time, with zone, as the last login time before the user comparison.
        lastLoginTimeStore.saveLastLoginTime(ApiDate(date = Date(), dateType = DateType.DateTimeWithZone))
        val lastLoginUserId = sessionStore.getLastLoginUserId()
        // Example: the stored id is A and the new user is B, so a tracking event is dispatched and
        // local data is cleared. If the id is A again, local data is kept.
        if (lastLoginUserId != me.user.id) {
            // ユーザーが変更された場合
            messageBus.dispatch(
                SelectionTrackingEvent.TrackableProvider8.TrackingProvider3(loginType)
            )
            clearLocalSession()
        }
        // The id is saved after any clearing, so the next login compares against this user.
        sessionStore.saveLastLoginUserId(me)

        // Analytics run last, after the token, sync and session state are all settled.
        onLoginCompleted(authFlow)
    }
}
