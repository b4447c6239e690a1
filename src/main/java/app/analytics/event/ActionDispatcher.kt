package app.analytics.event

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.account.AccountRepository
import dagger.Lazy as a_2
import java.util.Date

/**
 * Fans each Tracker call out to every entry in trackers and drives them from activity lifecycle
 * callbacks.
 */
class ActionDispatcher(
    private val mixpanelProvider: a_2<MixpanelTracker>,
    private val firebaseCrashlyticsProvider: a_2<CrashlyticsTracker>,
    private val sessionChecker: AccountRepository
) : Tracker, Application.ActivityLifecycleCallbacks {

    private var lastPausedAt: Long? = null
    private val trackers: List<Tracker> by lazy { listOf(mixpanelProvider.get(), firebaseCrashlyticsProvider.get()) }

    override fun start() {
        trackers.forEach { it.start() }
    }

    override fun track(event: TrackingEvent) {
        // A tracker receives the event only if the event accepts it. For example, CompanyUserEvent
        // reaches only Mixpanel trackers.
        trackers.forEach { if (event.accepts(it)) it.track(event) }
    }

    /** The name most callers send an event under. */
    fun dispatch(event: TrackingEvent) = track(event)

    override fun flush() {
        trackers.forEach { it.flush() }
    }

    override fun stop() {
        trackers.forEach { it.stop() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // All trackers stop whenever any activity is destroyed.
        stop()
    }

    override fun onActivityPaused(activity: Activity) {
        // Queued events are flushed before the pause time is stored.
        flush()
        lastPausedAt = Date().time
    }

    override fun onActivityResumed(activity: Activity) {
        start()

        // Track an app open when logged in and away for more than a minute
        val lastPausedAt = this.lastPausedAt
        // The first resume, with no pause yet, always counts. A gap of 60000 ms does not count;
        // 60001 ms does.
        val shouldTrack = if (lastPausedAt == null) true else (Date().time - lastPausedAt) > 1000 * 60
        // An app open is tracked only when a saved login also exists.
        if (sessionChecker.hasSavedLogin() && shouldTrack) {
            track(AppOpenEvent())
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
