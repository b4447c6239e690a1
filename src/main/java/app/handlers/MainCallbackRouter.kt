/*
 * Routes framework and library callbacks to the owner object, casting it to the type each
 * interface needs. The cast owner must match the interface being called, otherwise a
 * ClassCastException is thrown. Most overrides only forward a call. The Task continuation does
 * more: it clears the stored state and then passes the new result to the owner's collaborators.
 */
package app.handlers

import android.graphics.ColorSpace
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.solberex.SolbeRexFragmentPresenter
import com.google.firebase.abt.AbtException
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.welrerio.feature.main.MainActivity
import events.EventConsumer
import org.json.JSONException
import android.app.Activity

/**
 * Callback that forwards to [owner]; [kind] selects the owner type where one
 * interface is used for several owners.
 */
class MainCallbackRouter(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
) : Function<Any, Any>,
    BreadcrumbSource,
    Consumer<Any?>,
    Continuation<com.google.firebase.remoteconfig.internal.b_2, Boolean>,
    (Double) -> Double,
    ActivityResultCallback<ActivityResult>,
    Action {

    /**
     * The owner must be a one-argument function; a null return fails the cast to Any.
     */
    override fun apply(p0: Any): Any {
        return (owner as (Any?) -> Any?).invoke(p0) as Any
    }

    override fun onActivityResult(activityResult: ActivityResult) {
        // Other result codes are ignored.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            (owner as MainActivity).handleResultOk()
        }
    }

    /**
     * A failed task returns false at once, so the stored state is only cleared after a successful
     * fetch.
     */
    override fun then(task: Task<com.google.firebase.remoteconfig.internal.b_2>): Boolean {
        val remoteConfig = owner as kg.g_2
        if (!task.isSuccessful) return false

        // Field c is replaced with an already completed null task while c's own lock is held, so
        // other code synchronized on the same object sees either the old or the new value, never a
        // partial update.
        val cacheClient = remoteConfig.c
        synchronized(cacheClient) {
            cacheClient.c = com.google.android.gms.tasks.Tasks.forResult(null)
        }
        // The file is deleted under b's lock, after c has already been reset.
        val storageClient = cacheClient.b
        synchronized(storageClient) {
            storageClient.a.deleteFile(storageClient.b)
        }

        val configContainer = task.result
        // A null result skips both later steps, but the method still returns true.
        if (configContainer != null) {
            val experiments = configContainer.d
            val abTesting = remoteConfig.a
            if (abTesting != null) {
                // Failures here do not change the result.
                try {
                    // Runs only when remoteConfig.a is non-null; experiments is passed through
                    // kg.g_2.d first.
                    abTesting.b(kg.g_2.d(experiments))
                } catch (ignored: JSONException) {
                } catch (ignored: AbtException) {
                }
            }
            val rolloutsStateSubscriptionsHandler = remoteConfig.j
            try {
                // If working out the state throws FirebaseRemoteConfigException, no listener is
                // notified. Otherwise each listener in d gets its own task on executor c, and
                // every task receives the same currentState.
                val currentState = rolloutsStateSubscriptionsHandler.b.a(configContainer)
                for (listener in rolloutsStateSubscriptionsHandler.d) {
                    rolloutsStateSubscriptionsHandler.c.execute { listener.onRolloutsStateChanged(currentState) }
                }
            } catch (ignored: FirebaseRemoteConfigException) {
            }
        }
        // True reports only that the task succeeded; failures in the steps above are not
        // reflected.
        return true
    }

    override fun accept(o: Any?) {
        // All kinds other than 4 go to the owner as a one-argument function.
        when (kind) {
            0 -> (owner as (Any?) -> Any?).invoke(o)
            4 -> (owner as EventConsumer).invoke(o)
            else -> (owner as (Any?) -> Any?).invoke(o)
        }
    }

    /**
     * Applies the platform colour space's opto-electronic transfer function; no clamping is done
     * here.
     */
    override fun invoke(value: Double): Double {
        val rgb = owner as ColorSpace.Rgb
        return rgb.oetf.applyAsDouble(value)
    }

    override fun registerBreadcrumbHandler(breadcrumbHandler: BreadcrumbHandler) {
        // Registration goes to a static helper on AnalyticsDeferredProxy, which is given the owner
        // and the handler.
        AnalyticsDeferredProxy.c(owner as AnalyticsDeferredProxy, breadcrumbHandler)
    }

    override fun run() {
        val presenter = owner as SolbeRexFragmentPresenter
        // The flag is cleared before the listener runs, so onSearchFinished already sees
        // isSearching as false. When there is no listener, only the flag is reset.
        presenter.isSearching = false
        val listener = presenter.fragment.listener
        if (listener != null) listener.onSearchFinished()
    }
}
