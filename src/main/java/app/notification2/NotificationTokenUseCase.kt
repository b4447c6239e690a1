/*
 * Keeps the Firebase messaging token in step with the account backend and, when voice is enabled,
 * with Twilio registration, and sends profile data to analytics. refreshNotificationToken clears
 * the posted flag, syncs the account with the new token and sets the flag again on success, then
 * dispatches profile events and registers the token for voice.
 * fetchAndSendNotificationTokenIfNeeded does only the account part. Errors from account sync and
 * analytics are caught and dropped, so callers never see them.
 */
package app.notification2

import app.account.AccountRepository
import app.analytics.event.ActionDispatcher
import app.analytics.event.getMixpanelPeople
import app.analytics.event.PeopleProfileEvent
import app.analytics.event.PeopleTrackerFilterEvent
import app.analytics.event.getMixpanelUserProfile
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import data.local.AccountLocalDataSource
import data.local.SynchronizedUserLocalDataSource
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import preference.PreferenceHelper
import twilio.TwilioVoiceChecker

class NotificationTokenUseCase(
    private val applicationCoroutineScope: CoroutineScope,
    private val accountRepository: AccountRepository,
    private val twilioVoiceChecker: TwilioVoiceChecker,
    private val synchronizedUserLocalDataSource: SynchronizedUserLocalDataSource,
    private val container: AccountRepository,
    private val actionDispatcher: ActionDispatcher,
) {
    /**
     * Passed as the context of both launches in sendFcmTokenTwilio.
     */
    private val coroutineContext = TwilioTokenErrorHandler(CoroutineExceptionHandler.Key)

    suspend fun refreshNotificationToken(token: String) {
        (accountRepository.accountSource as AccountLocalDataSource).setNotificationTokenPosted(false)
        try {
            // Returning inside the try also skips the analytics sync and Twilio registration
            // below, so a blank token only clears the flag.
            if (token.isBlank()) return
            accountRepository.syncAccount(token)
            try {
                (accountRepository.accountSource as AccountLocalDataSource).setNotificationTokenPosted(true)
            } catch (e: Exception) {
            }
        } catch (e: Exception) {
        }
        // Runs whether or not the account sync succeeded. The null score and locale are passed on
        // into the profile event.
        syncLocaleAndNotify(null, null)
        sendFcmTokenTwilio(token)
    }

    fun sendFcmTokenTwilio(token: String?) {
        if (!twilioVoiceChecker.isVoiceEnabled) return
        // With no usable token, the current one is fetched from Firebase and registered in its
        // completion listener. The return below keeps the direct path from also running.
        if (token == null || token.isBlank()) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                applicationCoroutineScope.launch(coroutineContext) {
                    withContext(Dispatchers.IO) {
                        // A fresh Twilio access token is fetched on the IO dispatcher for each
                        // registration. Nothing here caches it.
                        val twilioAccessToken = twilioVoiceChecker.twilioApi.fetchAccessToken()
                        val fcmToken = task.result
                        twilioVoiceChecker.tokenRegister.register(twilioAccessToken, fcmToken)
                    }
                }
            }
            return
        }
        // Fire-and-forget: the caller returns before registration finishes.
        applicationCoroutineScope.launch(coroutineContext) {
            withContext(Dispatchers.IO) {
                twilioVoiceChecker.tokenRegister.register(
                    twilioVoiceChecker.twilioApi.fetchAccessToken(),
                    token,
                )
            }
        }
    }

    suspend fun syncLocaleAndNotify(score: Float?, locale: Locale?) {
        // An exception ends the remaining steps silently. For example, a failed profile fetch
        // means neither event is dispatched.
        try {
            val profileResult = withContext(Dispatchers.IO) { container.getMixpanelUserProfile() }
            // The locally stored count is sent alongside the caller's score, which may be null.
            val currentScore = synchronizedUserLocalDataSource.fetchCount()
            actionDispatcher.dispatch(PeopleProfileEvent(profileResult, currentScore, score, locale))
            val info = withContext(Dispatchers.IO) { container.getMixpanelPeople() }
            actionDispatcher.dispatch(PeopleTrackerFilterEvent(info))
        } catch (e: Exception) {
        }
    }

    suspend fun fetchAndSendNotificationTokenIfNeeded() {
        // Returns early when PreferenceHelper reports a value under the posted-flag key.
        if (PreferenceHelper.hasValue((accountRepository.accountSource as AccountLocalDataSource).userPreferences, "KEY_NOTIFICATION_TOKEN_POSTED")) return
        // Turns the callback-based token task into a suspend call. The coroutine stays suspended
        // until the listener resumes it.
        val task = suspendCancellableCoroutine<String> { cont ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { it ->
                // A failed token task resumes with a blank token, which is skipped below.
                if (!it.isSuccessful) {
                    cont.resume("")
                    return@OnCompleteListener
                }
                cont.resume(it.result)
            })
        }
        if (task.isBlank()) return
        try {
            // Unlike refreshNotificationToken, the flag is not cleared first, and no analytics or
            // Twilio step follows.
            accountRepository.syncAccount(task)
            try {
                (accountRepository.accountSource as AccountLocalDataSource).setNotificationTokenPosted(true)
            } catch (e: Exception) {
            }
        } catch (e: Exception) {
        }
    }
}
