/*
 * Defines the two call notification channels as fixed singletons, each holding a channel id,
 * importance, optional sound resource and name string resource, from which the notification
 * service registers the real channels.
 */
package com.welrerio.feature.call.service

import android.app.NotificationManager
import com.welrerio.R

abstract class CallNotificationChannel(val id: String, val importance: Int, val soundResId: Int?, val nameResId: Int) {

    class InCallChannel(id: String, importance: Int, soundResId: Int?, nameResId: Int) :
        CallNotificationChannel(id, importance, soundResId, nameResId) {
        companion object {
            @JvmField
            val instance = InCallChannel(
                "IN_CALL_NOTIFICATION",
                NotificationManager.IMPORTANCE_LOW,
                null,
                R.string.call_notification_in_call_channel_name
            )
        }
    }

    class CallingChannel(id: String, importance: Int, soundResId: Int?, nameResId: Int) :
        CallNotificationChannel(id, importance, soundResId, nameResId) {
        companion object {
            @JvmField
            val instance = CallingChannel(
                "CALLING_NOTIFICATION",
                NotificationManager.IMPORTANCE_HIGH,
                R.raw.incoming,
                R.string.call_notification_calling_channel_name
            )
        }
    }
}
