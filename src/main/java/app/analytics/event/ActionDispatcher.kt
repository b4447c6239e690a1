/*
 * Fans tracking events out to two trackers, a MixpanelTracker and a CrashlyticsTracker, and drives
 * their start, flush and stop from activity lifecycle callbacks. Events come in through track,
 * dispatch or the Company Detail send helpers, and all of them end in track. There each event's
 * accepts decides which trackers receive it. The pause and resume callbacks share two fields, the
 * last pause time and whether an activity is resumed. These fields decide when an app-open event
 * is sent and when the trackers stop.
 */
package app.analytics.event

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.account.AccountRepository
import dagger.Lazy
import java.util.Date
import app.companydetail.ui.CompanyDetailState
import com.welrerio.domain.entity.WelrerioOrganizationCode

/**
 * Within this class, start, flush and stop are called only from the lifecycle callbacks. The empty
 * callbacks do nothing.
 */
class ActionDispatcher(
    private val mixpanelProvider: Lazy<MixpanelTracker>,
    private val firebaseCrashlyticsProvider: Lazy<CrashlyticsTracker>,
    private val sessionChecker: AccountRepository
) : Tracker, Application.ActivityLifecycleCallbacks {

    /**
     * Holds epoch milliseconds of the most recent pause. It stays null until the first
     * onActivityPaused, so the first resume always passes the time check for an app-open event.
     */
    private var lastPausedAt: Long? = null
    /**
     * A single flag shared by all activities, not a count, so it reflects only whichever pause or
     * resume call came last.
     */
    private var hasResumedActivity = false
    /**
     * Both Lazy providers are resolved on the first use of this list, not at construction. The
     * list order means every call reaches the MixpanelTracker before the CrashlyticsTracker.
     */
    private val trackers: List<Tracker> by lazy { listOf(mixpanelProvider.get(), firebaseCrashlyticsProvider.get()) }

    override fun start() {
        trackers.forEach { it.start() }
    }

    override fun track(event: TrackingEvent) {
        // An event whose accepts returns false for a tracker is skipped for that tracker only. The
        // other tracker still receives it.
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
        // All trackers stop when an activity is destroyed while no activity is resumed.
        if (!hasResumedActivity) stop()
    }

    override fun onActivityPaused(activity: Activity) {
        // Flushes before the resumed flag is cleared and the pause time is recorded, so pending
        // events are pushed out on every pause.
        flush()
        hasResumedActivity = false
        lastPausedAt = Date().time
    }

    override fun onActivityResumed(activity: Activity) {
        hasResumedActivity = true
        // start runs on every resume, not only the first, so trackers stopped in
        // onActivityDestroyed are started again.
        start()

        // Track an app open when logged in and away for more than a minute
        val lastPausedAt = this.lastPausedAt
        // 1000 * 60 is 60,000 ms, and the gap must be strictly greater. Example: paused at
        // 1,000,000 and resumed at 1,045,000 gives 45,000, so nothing is sent; resumed at
        // 1,060,001 gives 60,001, so the event is sent. A gap of exactly 60,000 sends nothing.
        val shouldTrack = if (lastPausedAt == null) true else (Date().time - lastPausedAt) > 1000 * 60
        // Without a saved login no app-open event is sent, even after a long absence. Resume
        // records no time, so the next resume still measures from the same last pause.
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

    // Company detail (SOC) screen: each sends its event through the trackers as dispatch does.
    fun sendOpenWebPage(state: CompanyDetailState) =
        dispatch(CompanyDetailSocEvent("[app] Tap URL on Company Detail Header", state))

    fun sendOpenMapApp(state: CompanyDetailState) =
        dispatch(CompanyDetailSocEvent("[app] Tap Address on Company Detail", state))

    fun sendOpenMap(state: CompanyDetailState) =
        dispatch(CompanyDetailSocEvent("[app] Tap Map on Company Detail", state))

    /**
     * The position is sent as its decimal string under "position", so 3 becomes "3".
     */
    fun sendZalmeBexClick(position: Int) =
        dispatch(CompanyDetailSocEvent("[app] Tap Personnel News on Company Detail", mapOf("position" to position.toString())))

    fun sendRenewalTelvaViaNewsClick() =
        dispatch(CompanyDetailSocEvent("[app] Tap Renewal TelvaVia News on Company Detail"))

    fun sendColleagueUpdatesClick() =
        dispatch(CompanyDetailSocEvent("[app] Tap Colleague Updates on Company Detail"))

    fun sendCompanyNewsClick() =
        dispatch(CompanyDetailSocEvent("[app] Tap Company News on Company Detail"))

    fun sendQuataVanListClick(state: CompanyDetailState) =
        dispatch(CompanyDetailSocEvent("[app] Tap News List on Company Detail", state))

    fun sendUserClick() =
        dispatch(CompanyDetailSocEvent("[app] Tap Familiar User on Company Detail"))

    fun sendContactClick() =
        dispatch(CompanyDetailSocEvent("[app] Tap Contact on Company Detail"))

    fun sendLorbeRaUsersClick() =
        dispatch(CompanyDetailSocEvent("[app] Tap Contact Users on Company Detail"))

    fun sendCompanyContactListClick(state: CompanyDetailState) =
        dispatch(CompanyDetailSocEvent("[app] Tap Contact List on Company Detail", state))

    fun sendMoreClick() =
        dispatch(CompanyDetailSocEvent("[app] Tap Share Button on Company Detail"))

    fun sendSheetMenuClick() =
        dispatch(CompanyDetailSocEvent("[app] Tap Share Link on Company Detail"))

    fun sendShareSummaryClick() =
        dispatch(CompanyDetailSocEvent("[app] Tap Share Text on Company Detail"))

    fun sendFollowClick() =
        dispatch(CompanyDetailSocEvent("[app] Tap Follow on Company Detail"))

    fun sendUnfollowClick() =
        dispatch(CompanyDetailSocEvent("[app] Tap Unfollow on Company Detail"))

    fun sendUnfollow() =
        dispatch(CompanyDetailSocEvent("[app] Unfollow Company on Company Detail"))

    fun sendUnfollowCancel() =
        dispatch(CompanyDetailSocEvent("[app] Cancel Unfollow on Company Detail"))

    fun sendSummaryExpand(state: CompanyDetailState) =
        dispatch(CompanyDetailSocEvent("[app] Tap See More Summary on Company Detail", state))

    fun sendCompanyInformationClick() =
        dispatch(CompanyDetailSocEvent("[app] Tap Company Information on Company Detail"))

    fun sendPersonClick() =
        dispatch(CompanyDetailSocEvent("[app] Tap Person on Company Detail"))

    fun sendSalesforceClick() =
        dispatch(CompanyDetailSocEvent("[app] Tap Salesforce on Company Detail"))

    fun sendRiskAssessmentDetailClick() =
        dispatch(CompanyDetailSocEvent("[app] Tap Risk Assessment on Company Detail"))

    /**
     * The label goes in unchanged as the "itemType" property.
     */
    fun sendCopy(label: String) =
        dispatch(CompanyDetailSocEvent("[app] Long Tap Clipboard Copy on Company Detail", mapOf("itemType" to label)))

    /** An event the body names by its key alone. */
    fun send(eventKey: String) = dispatch(KeyedEvent(eventKey))

    /** The opened-company event, sent when the company is shown; other states send nothing. */
    fun sendScreenView(
        organizationCode: WelrerioOrganizationCode,
        state: CompanyDetailState,
        isFirstView: Boolean,
    ) {
        // Any state other than ContentShown returns here, before anything is dispatched.
        val shown = state as? CompanyDetailState.ContentShown ?: return
        // A riskAssessmentInfo that is not OptionalSome becomes null. That sends a null
        // evaluationStatus and false for the URL flag.
        val riskAssessment = (shown.riskAssessmentInfo as? option.OptionalSome)?.value
        dispatch(
            CompanyDetailEvent3.TrackingProvider(
                shown.hasTdbInfo,
                shown.tdbCompanyCode,
                riskAssessment?.evaluationStatus,
                riskAssessment?.evaluationStatusUrl != null,
            )
        )
    }
}
