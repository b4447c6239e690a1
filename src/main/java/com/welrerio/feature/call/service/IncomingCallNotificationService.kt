/*
 * Runs call notifications as a foreground service: every start command registers both call
 * channels, then acts on the intent action. An incoming call starts a ringing notification with
 * full-screen, answer and reject intents; an outgoing call starts the silent in-call notification;
 * reject and cancel remove the foreground notification, and reject also resets callManager. Both
 * foreground notifications share one id, so starting one replaces the other. The first start also
 * begins observing callManager state, which drives later notification changes.
 */
package com.welrerio.feature.call.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.LifecycleService
import app.presentation.observers.ScreenEventObserver
import voice.CallManager
import voice.CallNotificationInfo
import voice.IncomingCallParameters
import activities.CallUser
import dagger.android.AndroidInjection
import com.welrerio.R
import com.welrerio.feature.call.CallActivity
import com.welrerio.feature.call.LaunchCallActivity
import navigation.Router

class IncomingCallNotificationService : LifecycleService() {

    lateinit var callManager: CallManager
    lateinit var router: Router

    /**
     * Set after the first start command so the state observer is added once, not again for every
     * later intent.
     */
    private var stateObserved = false

    override fun onCreate() {
        // Injection runs before super.onCreate, ahead of any onStartCommand or builder that reads
        // callManager and router.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels are registered on every start; recreating an existing channel id keeps the
        // importance and sound it already has on the device, so changing those values here only
        // takes effect for a new id or a fresh install.
        listOf(
            CallNotificationChannel.InCallChannel.instance,
            CallNotificationChannel.CallingChannel.instance
        ).forEach {
            val channel = NotificationChannel(
                it.id,
                getString(it.nameResId),
                it.importance
            )

            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

            // Only the calling channel has a sound resource, so the in-call channel stays silent
            // and without vibration.
            if (it.soundResId != null) {
                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
                val sound = Uri.parse(
                    "android.resource://${packageName}/${it.soundResId}"
                )
                channel.setSound(sound, audioAttributes)
                channel.enableVibration(true)
                // The pattern alternates off and on times in milliseconds: no delay, 1000 on, 500
                // off, 1000 on, 500 off.
                channel.vibrationPattern = longArrayOf(0, 1000, 500, 1000, 500)
            }

            notificationManager.createNotificationChannel(channel)
        }

        // A null intent matches no action, so only the channels and the observer are set up.
        if (intent?.action == ACTION_CANCEL_CALL) {
            // Passing true removes the notification as well as leaving the foreground state.
            stopForeground(true)
        } else if (intent?.action == ACTION_INCOMING_CALL_REJECT) {
            stopForeground(true)
            // Foreground ends first, then callManager is reset; the notification's reject button
            // and swiping it away both land here.
            callManager.reset()
        } else if (intent?.action == ACTION_INCOMING_CALL) {
            // The extra must hold IncomingCallParameters; a missing extra makes the cast to a
            // non-null type throw.
            val incomingCallParameters = intent.getSerializableExtra(INCOMING_CALL_PARAMETERS)
                as IncomingCallParameters

            // PI_REQUEST_CODE doubles as the foreground notification id, so this branch and the
            // outgoing one replace each other's notification.
            startForeground(
                PI_REQUEST_CODE,
                buildCallingNotification(incomingCallParameters)
            )
        } else if (intent?.action == ACTION_OUTGOING_CALL) {
            // Outgoing calls read the same extra key but show the in-call notification straight
            // away instead of the ringing one.
            val incomingCallParameters = intent.getSerializableExtra(INCOMING_CALL_PARAMETERS)
                as IncomingCallParameters

            startForeground(
                PI_REQUEST_CODE,
                buildNotification(
                    CallNotificationInfo(
                        incomingCallParameters.id,
                        incomingCallParameters.name,
                        incomingCallParameters.department
                    )
                )
            )
        }

        // A connected call shows the in-call notification; a disconnected or failed one removes the
        // foreground notification, including the in-call one started for an outgoing call. The
        // observer ends with this service's lifecycle.
        if (!stateObserved) {
            callManager.state.observe(this, ScreenEventObserver(0, this))
            stateObserved = true
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Builds the ongoing, silent in-call notification; tapping it opens CallActivity with
     * ACTION_REOPEN_CALL and a CallUser made from callNotificationInfo.
     */
    fun buildNotification(callNotificationInfo: CallNotificationInfo): Notification {
        val contentTitle =
            getString(R.string.call_notification_title, callNotificationInfo.displayName)
        val contentDescription = getString(R.string.call_notification_in_call_description)

        val intent = Intent(this, CallActivity::class.java).putExtra(
            KEY_CALL_USER,
            CallUser(
                callNotificationInfo.userId,
                callNotificationInfo.displayName,
                callNotificationInfo.department
            )
        )
        intent.action = ACTION_REOPEN_CALL
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces its
        // extras, so the newest CallUser is the one delivered; extras are not part of that match.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // This id must equal InCallChannel's id, since the builder only names a channel registered
        // in onStartCommand.
        val builder =
            NotificationCompat.Builder(this, IN_CALL_NOTIFICATION_CHANNEL_ID).apply {
                setPriority(NotificationCompat.PRIORITY_LOW)
                setCategory(NotificationCompat.CATEGORY_CALL)
                setOngoing(true)
                setSmallIcon(android.R.drawable.ic_menu_call)
                setSound(null)
                setVibrate(null)
                setContentTitle(contentTitle)
                setContentText(contentDescription)
                setContentIntent(pendingIntent)
            }

        return builder.build()
    }

    /**
     * Builds the ringing notification for an incoming call: a full-screen intent, reject and
     * answer actions, and a delete intent that rejects.
     */
    private fun buildCallingNotification(
        incomingCallParameters: IncomingCallParameters
    ): Notification {
        val id = incomingCallParameters.id
        val name = incomingCallParameters.name
        val department = incomingCallParameters.department

        val contentTitle =
            getString(R.string.call_notification_title, name)
        val contentDescription = getString(R.string.call_notification_calling_description)

        // The call screen is stacked on top of the main screen
        val callingStack = TaskStackBuilder.create(this)
        callingStack.addNextIntent(router.createMainIntent())
        val intent = Intent(this, LaunchCallActivity::class.java)
            .putExtra(KEY_CALL_USER, CallUser(id, name, department))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.action = ACTION_CALLING
        callingStack.addNextIntent(intent)
        // Its request code and action both differ from the answer PendingIntent's, so
        // FLAG_UPDATE_CURRENT keeps the two apart.
        val pendingIntent = PendingIntent.getActivities(
            this, PI_REQUEST_CODE, callingStack.intents,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Reject comes back to this service with ACTION_INCOMING_CALL_REJECT, which stops the
        // foreground notification and resets callManager.
        val rejectIntent = Intent(applicationContext, IncomingCallNotificationService::class.java)
        rejectIntent.action = ACTION_INCOMING_CALL_REJECT
        val rejectPendingIntent = PendingIntent.getService(
            applicationContext,
            0,
            rejectIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val answerStack = TaskStackBuilder.create(applicationContext)
        answerStack.addNextIntent(router.createMainIntent())
        val answerIntent = Intent(this, LaunchCallActivity::class.java)
            .putExtra(KEY_CALL_USER, CallUser(id, name, department))
        answerIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        answerIntent.action = ACTION_CALL
        answerStack.addNextIntent(answerIntent)
        val answerPendingIntent = PendingIntent.getActivities(
            applicationContext,
            0,
            answerStack.intents,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder =
            NotificationCompat.Builder(applicationContext, CALLING_NOTIFICATION_CHANNEL_ID).apply {
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setCategory(NotificationCompat.CATEGORY_CALL)
                setSmallIcon(android.R.drawable.ic_menu_call)
                setContentTitle(contentTitle)
                setContentText(contentDescription)
                // true asks for the full-screen intent to be launched at once as an urgent alert,
                // such as over the lock screen, when the system allows it.
                setFullScreenIntent(pendingIntent, true)
                // Swiping the notification away is treated the same as pressing reject.
                setDeleteIntent(rejectPendingIntent)
                addAction(
                    NotificationCompat.Action.Builder(
                        android.R.drawable.ic_delete,
                        SpannableString(getString(R.string.call_notification_action_reject))
                            .apply { setSpan(ForegroundColorSpan(getColor(R.color.red_ef363f)), 0, length, 0) },
                        rejectPendingIntent
                    ).build()
                )
                addAction(
                    NotificationCompat.Action.Builder(
                        android.R.drawable.ic_menu_call,
                        SpannableString(getString(R.string.call_notification_action_answer))
                            .apply { setSpan(ForegroundColorSpan(getColor(R.color.green_1d7837)), 0, length, 0) },
                        answerPendingIntent
                    ).build()
                )
            }

        val notification = builder.build()
        // FLAG_INSISTENT makes the alert sound repeat until the notification is cancelled or the
        // user opens the notification shade.
        notification.flags += Notification.FLAG_INSISTENT

        return notification
    }

    companion object {
        private const val INCOMING_CALL_PARAMETERS = "INCOMING_CALL_PARAMETERS"

        private const val PI_REQUEST_CODE = 13

        private const val ACTION_INCOMING_CALL = "ACTION_INCOMING_CALL"

        private const val ACTION_INCOMING_CALL_REJECT = "ACTION_INCOMING_CALL_REJECT"

        private const val ACTION_CANCEL_CALL = "ACTION_CANCEL_CALL"

        private const val ACTION_OUTGOING_CALL = "ACTION_OUTGOING_CALL"

        private const val ACTION_REOPEN_CALL = "ACTION_REOPEN_CALL"

        private const val ACTION_CALLING = "ACTION_CALLING"

        private const val ACTION_CALL = "ACTION_CALL"

        private const val KEY_CALL_USER = "KEY_CALL_USER"

        /**
         * These ids repeat the ids held in CallNotificationChannel; the two must stay equal or
         * notifications go to an unregistered channel.
         */
        private const val IN_CALL_NOTIFICATION_CHANNEL_ID = "IN_CALL_NOTIFICATION"

        private const val CALLING_NOTIFICATION_CHANNEL_ID = "CALLING_NOTIFICATION"
    }
}
