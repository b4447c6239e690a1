package app.di4

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.signout.SignOutCauseHandler
import com.welrerio.feature.signout.SignOutActivity
import com.welrerio.feature.signout.SignOutNavigator

/**
 * Keeps listener.view as a SignOutNavigator for the most recently created or started activity. It
 * clears the view when SignOutActivity is created or started.
 */
class SignOutLifecycleCallbacks(
    val listener: SignOutCauseHandler,
    val welrerioProcessLifecycleObserver: WelrerioProcessLifecycleObserver
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
        if (activity is SignOutActivity) {
            listener.view = null
        } else {
            listener.view =
                SignOutNavigator(activity)
        }
    }

    /**
     * Started is handled as well, so returning to an already-created activity points the navigator
     * back at it.
     */
    override fun onActivityStarted(activity: Activity) {
        if (activity is SignOutActivity) {
            listener.view = null
        } else {
            listener.view =
                SignOutNavigator(activity)
        }
    }

    /**
     * The remaining callbacks leave listener.view unchanged, including when its activity is
     * destroyed.
     */
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {}
}
