package app.signout

import android.app.NotificationManager
import android.content.SharedPreferences
import android.os.Looper
import android.webkit.CookieManager
import app.analytics.event.TrackerTypeFilterEvent
import app.util2.ComposeUtils
import app.work.io.IoTask
import app.work.scheduling.SystemTask
import com.google.firebase.messaging.FirebaseMessaging
import com.welrerio.domain.entity.Me
import com.welrerio.feature.signout.SignOutUseCase
import concurrent.NamedThreadFactory
import functions.ZeroArgFunction
import installations.DeleteTask
import installations.Installations
import installations.InstallationsApi
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import refresh.RefreshScheduler
import registry.AppRegistry
import tasks.TaskCompletionSource
import tasks.Tasks
import app.location.PreferenceHelper

/**
 * kind 0 wipes local user state on sign-out, 1 runs a ZeroArgFunction, and anything else runs a
 * pending refresh.
 */
class SignOutTask2(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        if (kind == 0)
        {
            val s: SignOutUseCase = target as SignOutUseCase
            s.cacheStore.post(TrackerTypeFilterEvent())
            // Delete the messaging token
            val f: FirebaseMessaging = ComposeUtils.getMessaging()
            // Token deletion takes one of three paths; a failure is only logged through
            // HashCombiner and never stops the wipe.
            val v = if (f.b != null)
            {
                val t = TaskCompletionSource<Void>()
                f.g.execute(SystemTask(f, 2, t))
                t.task
            }
            else if (f.f() == null)
            {
                // With nothing to delete, an already completed task stands in.
                Tasks.forResult(null)
            }
            else
            {
                val t = TaskCompletionSource<Void>()
                val threadFactory = NamedThreadFactory("Firebase-Messaging-Network-Io")
                val executorService: ExecutorService = Executors.newSingleThreadExecutor(threadFactory)
                executorService.execute(IoTask(f, 1, t))
                t.task
            }
            v.addOnCompleteListener(HashCombiner())
            // Delete the installation
            val installations: Installations =
                AppRegistry.getInstance().get(InstallationsApi::class.java) as Installations
            val deleteTask = DeleteTask(installations)
            Tasks.call(installations.executor, deleteTask).addOnCompleteListener(LogBuilder())
            val u = s.userRepository
            val me: Me? = u.me()
            // The email is read and stored before the user cache is cleared below.
            if (me != null)
            {
                val email = me.user.email
                PreferenceHelper.putStringPref(s.appPreferences, "key.my.email.address", email)
            }
            u.cache().clear()
            val context = s.context
            // listFiles returns null if the directory can't be read; only image files are deleted,
            // and delete failures are ignored.
            val files: Array<File>? = context.filesDir.listFiles(ImageFileFilter())
            if (files != null)
            {
                for (file in files)
                {
                    file.delete()
                }
            }
            val c: com.bumptech.glide.c_2 = com.bumptech.glide.c_2.a(context)
            // Must run off the main thread; there it throws after the earlier steps, leaving
            // preferences, notifications and cookies uncleared.
            if (Looper.myLooper() == Looper.getMainLooper())
            {
                throw IllegalArgumentException("You must call this method on a background thread")
            }
            else
            {
                c.a.f.a().clear()
                val b: SharedPreferences = s.userPreferences
                val preferencesEdit: SharedPreferences.Editor = b.edit()
                preferencesEdit.clear().apply()
                val m2: Any = context.getSystemService("notification")
                val notificationManager: NotificationManager = m2 as NotificationManager
                notificationManager.cancelAll()
                // A null callback means no completion notice; flush then persists the cookie
                // removal.
                CookieManager.getInstance().removeAllCookies(null)
                CookieManager.getInstance().flush()
            }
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
                // The scheduled flag is reset before refresh runs.
                scheduler.isScheduled = false
                scheduler.refresh()
            }
        }
    }
}
