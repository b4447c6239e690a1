/*
 * Runnable that does one of three jobs chosen by kind, casting target to what that job needs. Kind
 * 0 wipes the signed-in user's local state for SignOutUseCase, kind 1 invokes a ZeroArgFunction,
 * and any other value makes a RefreshScheduler refresh.
 */
package app.signout

import android.app.NotificationManager
import android.content.SharedPreferences
import android.webkit.CookieManager
import app.analytics.event.TrackerTypeFilterEvent
import com.bumptech.glide.Glide
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.welrerio.domain.entity.Me
import com.welrerio.feature.signout.SignOutUseCase
import ed0.ZeroArgFunction
import java.io.File
import refresh.RefreshScheduler
import app.location.PreferenceHelper

class SignOutTask2(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        if (kind == 0)
        {
            val s: SignOutUseCase = target as SignOutUseCase
            s.cacheStore.track(TrackerTypeFilterEvent())
            // Delete the messaging token; a failure is only logged through HashCombiner and never
            // stops the wipe.
            FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener(HashCombiner())
            // Delete the installation
            FirebaseInstallations.getInstance().delete().addOnCompleteListener(LogBuilder())
            val u = s.meLocalDataSource
            val me: Me? = u.getMeOrNull()
            // The email is read and saved before currentSource is cleared; nothing is saved when
            // no user is stored.
            if (me != null)
            {
                val email = me.user.email
                PreferenceHelper.putStringPref(s.appPreferences, "key.my.email.address", email)
            }
            u.currentSource().clear()
            val context = s.context
            // listFiles returns null when filesDir can't be listed, and then nothing is deleted.
            // Only top-level image files are removed, and failed deletes are ignored.
            val files: Array<File>? = context.filesDir.listFiles(ImageFileFilter())
            if (files != null)
            {
                for (file in files)
                {
                    file.delete()
                }
            }
            // Must run off the main thread: there Glide throws after the earlier steps, leaving
            // preferences, notifications and cookies uncleared.
            Glide.get(context).clearDiskCache()
            val b: SharedPreferences = s.userPreferences
            val preferencesEdit: SharedPreferences.Editor = b.edit()
            // apply writes the cleared preferences to disk in the background.
            preferencesEdit.clear().apply()
            // "notification" is Context.NOTIFICATION_SERVICE.
            val m2: Any = context.getSystemService("notification")
            val notificationManager: NotificationManager = m2 as NotificationManager
            notificationManager.cancelAll()
            // Cookies are removed with no callback; flush then writes the change to storage.
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        }
        else
        {
            if (kind == 1)
            {
                val v5: ZeroArgFunction = target as ZeroArgFunction
                v5.invoke()
            }
            else
            {
                val trigger: RefreshScheduler.Trigger = target as RefreshScheduler.Trigger
                val scheduler: RefreshScheduler = trigger.outer
                // The flag is cleared before refresh runs, so the scheduler reads as not scheduled
                // during the refresh.
                scheduler.isScheduled = false
                scheduler.refresh()
            }
        }
    }
}
