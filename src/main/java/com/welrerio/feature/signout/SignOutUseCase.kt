package com.welrerio.feature.signout

import app.account.AccountRepository
import app.analytics.event.ActionDispatcher
import android.content.Context
import android.content.SharedPreferences
import call.CallManager
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import database.AppDatabase
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import data.local.MeRepository
import store.AccountStore
import twilio.TwilioVoiceChecker

class SignOutUseCase(
    private val notificationSupport: AccountRepository,
    private val callManager: CallManager,
    val cacheStore: ActionDispatcher,
    private val accountStore: AccountStore,
    val applicationCoroutineScope: CoroutineScope,
    private val encPreferences: SharedPreferences,
    private val database: AppDatabase,
    private val deviceStore: TwilioVoiceChecker,
    val meLocalDataSource: MeRepository,
    private val applicationContext: Context,
    val userPreferences: SharedPreferences,
) {

    val context: Context get() = applicationContext

    /** Keeps what outlives the signed-in user, such as the remembered email address. */
    val appPreferences: SharedPreferences get() = encPreferences

    // ログアウト処理中の例外でアプリが落ちないように受け止める
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    /**
     * Wraps any failure from clearing the tables. The empty handler receives it and drops it, so
     * the app does not crash.
     */
    class ClearDatabaseException(e: Throwable) : Exception(e)

    /** Where the push token's removal (deleteFcmToken) is started. */
    val mainDispatcher: CoroutineDispatcher = Dispatchers.Main

    /**
     * The device's push token, the result of [task], no longer receives calls: while calls are on,
     * it is unregistered from Twilio Voice.
     */
    suspend fun deleteFcmToken(task: Task<Any?>) {
        val fcmToken = task.result as? String ?: return
        if (deviceStore.isVoiceEnabled) {
            deviceStore.tokenRegister.unregister(deviceStore.twilioApi.fetchAccessToken(), fcmToken)
        }
    }

    fun logout() {
        applicationCoroutineScope.launch(exceptionHandler) {
            // Database を Clear する前にログをとっておく
            runCatching {
                Firebase.crashlytics.log("Start to clear database")
            }
            runCatching {
                // Table clearing runs on the IO dispatcher, off the main thread.
                withContext(Dispatchers.IO) {
                    clearDatabaseTables(database)
                }
            }.getOrElse {
                // Rethrowing here ends the coroutine, so the finish log is written only after a
                // successful clear.
                throw ClearDatabaseException(it)
            }
            // Database を Clear した後にログをとっておく
            runCatching {
                Firebase.crashlytics.log("Finish to clear database")
            }
        }
    }

}
