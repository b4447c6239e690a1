/*
 * Three constructors store different objects in the same three untyped fields, and the members
 * cast those fields back to the type they expect. So an instance is usable only through the
 * members that match how it was built. Built from the token preferences, local data source and
 * AccountsApi, it fetches the user and uuid, and sends updates whose responses go through
 * ApiResponseChecker.checkResponse. That kind of instance also writes login and sync times to user
 * preferences. Built via inflate, it holds the sign-out screen's root, toolbar and web view. Built
 * from a handler, name and list, it forwards HTTP results from d to that handler.
 */
package app.account

import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import api.AccountsApi
import com.welrerio.R
import api.ApiResponseHandler as ApiResponseChecker
import com.welrerio.domain.constant.DateType
import com.welrerio.domain.entity.ApiDate
import com.welrerio.domain.entity.NotificationSetting
import data.local.AccessTokenPreferences
import data.local.AccountLocalDataSource
import app.support2.HttpResultHandler
import app.support2.HttpResultCallback
import app.location.PreferenceHelper
import preference.getValueOrNull
import java.io.IOException
import java.util.Date

/**
 * アカウントに関するリポジトリ
 */
class AccountRepository : HttpResultCallback {
    /**
     * Each field's real type depends on the constructor. Calling a member that casts to another
     * type makes the cast throw.
     */
    val tokenSource: Any?
    val accountSource: Any?
    val accountApi: Any?

    constructor(handler: HttpResultHandler?, name: String?, entries: ArrayList<*>?) {
        // The name goes in tokenSource and the entries in accountSource; d reads them back from
        // those same slots.
        tokenSource = name
        accountSource = entries
        accountApi = handler
    }

    constructor(
        accessTokenLocalDataSource: AccessTokenPreferences,
        accountLocalDataSource: AccountLocalDataSource,
        accountsApi: AccountsApi
    ) {
        tokenSource = accessTokenLocalDataSource
        accountSource = accountLocalDataSource
        accountApi = accountsApi
    }

    constructor(root: LinearLayout?, toolbar: Toolbar?, webView: WebView?) {
        tokenSource = root
        accountSource = toolbar
        accountApi = webView
    }

    /** The views of an instance from the constructor above: the AD sign-out screen's layout. */
    val root: LinearLayout get() = tokenSource as LinearLayout
    val toolbar: Toolbar get() = accountSource as Toolbar
    val webView: WebView get() = accountApi as WebView

    /** The account API of an instance from the second constructor. */
    val accountsApi: AccountsApi get() = accountApi as AccountsApi

    companion object {
        fun inflate(inflater: LayoutInflater): AccountRepository {
            // The layout is inflated without a parent, so the caller must attach root itself. The
            // toolbar and web view are then found inside root by id.
            val root = inflater.inflate(R.layout.activity_ad_authentication_sign_out, null, false) as LinearLayout
            return AccountRepository(root, root.findViewById(R.id.toolbar), root.findViewById(R.id.webView))
        }
    }

    /**
     * アカウント情報を取得する
     */
    suspend fun fetchAccount() = (accountApi as AccountsApi).getUser().item

    /**
     * アカウント情報を取得する
     */
    suspend fun fetchAccountCached() = (accountApi as AccountsApi).getUser().item

    /**
     * ログイン済みのアカウントが保存されているかどうかを取得する
     */
    fun hasSavedLogin() = (tokenSource as AccessTokenPreferences).loadAccessToken() != null &&
        getValueOrNull((accountSource as AccountLocalDataSource).userPreferences, "KEY_LAST_LOGIN_TIME") != null

    /**
     * 最終ログイン日時を保存する (hasSavedLogin reads it back)
     */
    fun saveLastLoginTime(time: ApiDate) =
        PreferenceHelper.putString((accountSource as AccountLocalDataSource).userPreferences, "KEY_LAST_LOGIN_TIME", time.toString())

    /**
     * 全件同期の完了日時を保存する (AccountLocalDataSource.getLastSyncedTime reads it back)
     */
    fun saveLastAllSyncedTime(time: Date) =
        PreferenceHelper.putString((accountSource as AccountLocalDataSource).userPreferences, "KEY_LAST_ALL_SYNCED_TIME", DateType.DateTimeWithZone.format(time))

    /**
     * ユーザの uuid を取得する
     */
    suspend fun fetchUuid() = (accountApi as AccountsApi).getUuid()

    /**
     * Forwards to the handler with true as the first flag. The stored name and list take the place
     * of url and headers, and the incoming url and headers are not passed on.
     */
    override fun d(url: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?) {
        val entries = accountSource as ArrayList<*>?
        (accountApi as HttpResultHandler).B(true, status, error, body, tokenSource as String?, entries)
    }

    suspend fun updateAccount(value: String) {
        val response = (accountApi as AccountsApi).updateUser(value, null, null)
        ApiResponseChecker.checkResponse(response)
    }

    /**
     * Registers this device's notification token with the account; the response goes to
     * ApiResponseChecker.
     */
    suspend fun syncAccount(token: String) {
        val response = (accountApi as AccountsApi).registerNotificationToken(token)
        ApiResponseChecker.checkResponse(response)
    }

    suspend fun updateNotificationSetting(setting: NotificationSetting) {
        val response = (accountApi as AccountsApi).updateNotificationSetting(setting)
        ApiResponseChecker.checkResponse(response)
    }
}
