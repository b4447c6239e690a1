package com.welrerio.legacy.fcm

import app.account.AccountRepository
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import call.CallManager
import dagger.android.AndroidInjection
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.welrerio.R
import com.twilio.voice.Voice
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import notification.ImportantChannel
import notification.OthersChannel
import notification.PushNotificationUseCase
import app.notification2.NotificationTokenUseCase
import voice.VoiceMessageCallback

/**
 * FCM受信処理
 */
class WelrerioFcmListenerService : FirebaseMessagingService() {

    @Inject
    lateinit var notificationTokenUseCase: NotificationTokenUseCase

    @Inject
    lateinit var callManager: CallManager

    @Inject
    lateinit var accountRepository: AccountRepository

    @Inject
    lateinit var pushNotificationUseCase: PushNotificationUseCase

    /**
     * SupervisorJob keeps one failed launch from cancelling the others; the IO dispatcher keeps
     * use-case work off the main thread.
     */
    private val serviceScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Without a saved login every message, call payloads included, is dropped.
        if (!accountRepository.hasSavedLogin()) {
            // ログインしていない場合は、呼ばない
            return
        }

        val filteredMap: Map<String, String> = remoteMessage.data

        // Voice.handleMessage returns true for call payloads, so only non-call data goes on to
        // post a notification.
        if (!Voice.handleMessage(callManager.context, filteredMap, VoiceMessageCallback(callManager, object {}))) {
            // 電話通知の場合にはPNの表示はさせない
            serviceScope.launch {
                // パラメータの取得
                val param = pushNotificationUseCase.createNotificationParam(filteredMap)

                // The millisecond clock is truncated to Int, so the value wraps.
                val requestCode = System.currentTimeMillis().toInt() // メッセージごとに一意なIDとして現在時刻を利用

                // Activity呼び出しのタイミングで渡されるパラメータ
                val activityIntent: PendingIntent? = PendingIntent.getActivity(
                    this@WelrerioFcmListenerService,
                    requestCode,
                    pushNotificationUseCase.getActivityIntent(param),
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

                val channel = if (param.flag) ImportantChannel.IMPORTANT else OthersChannel.OTHERS

                val jbBuilder = NotificationCompat.Builder(this@WelrerioFcmListenerService, channel.id)
                    .setSmallIcon(R.drawable.welrerio_sb_statusbar_color_logo_welrerio)
                    .setContentTitle(param.title ?: getString(R.string.app_name))
                    .setContentText(param.message)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentIntent(activityIntent)

                val notification = NotificationCompat.BigTextStyle(jbBuilder)
                    .bigText(param.message)
                    .build()

                // A repeated count reuses the id and replaces the earlier notification.
                notificationManager.notify(param.soundDuration, notification)
            }
        }
    }

    /**
     * A new token is refreshed only when a login is saved; otherwise it is dropped.
     */
    override fun onNewToken(token: String) {
        if (accountRepository.hasSavedLogin()) {
            // ログインしていない場合は、呼ばない
            serviceScope.launch {
                notificationTokenUseCase.refreshNotificationToken(token)
            }
        }
    }

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onDestroy() {
        // Cancelling stops pending work once the service is gone.
        serviceScope.cancel()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
