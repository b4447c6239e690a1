/*
 * Drives the signed-in app from its start under Robolectric against an in-process backend to check
 * two call features. PhoneCallLog is registered under the call log authority and serves rows from
 * the shared `calls` list, so the call history screen reads what a test puts there. The class
 * setup seeds one account and a colleague whose number matches one of those rows. Each test signs
 * in through StartRunner, follows the start intent to MainActivity, then drives menus and views
 * while pumping the main looper. The second test flips the incoming-call switch and rings the
 * shadow TelephonyManager, then reads JobScheduler's pending jobs.
 */
package com.welrerio.start

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.app.job.JobScheduler
import android.content.Intent
import android.preference.PreferenceManager
import android.provider.CallLog
import android.telephony.TelephonyManager
import android.view.KeyEvent
import androidx.appcompat.widget.SwitchCompat
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import backend.BackendServer
import com.welrerio.R
import com.welrerio.feature.callhistory.CallHistoryActivity
import com.welrerio.feature.main.MainActivity
import com.welrerio.legacy.presentation.setting.IncomingCallSettingActivity
import data.local.CacheSettingPreferences
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings

/**
 * Calls, from the start: the call history (main screen's drawer) lists the phone's past calls; the incoming-call
 * setting (settings root) is kept and lets a ringing number through to the caller card's job.
 */
@RunWith(RobolectricTestRunner::class)
class CallsJobTest {

    /** The phone's call log (the host's): the rows a test puts in, newest first, a page as the query's limit and offset ask. */
    class PhoneCallLog : ContentProvider() {
        /**
         * Returning true marks the provider as started, so Robolectric can hand it queries.
         */
        override fun onCreate() = true

        /**
         * Only the paging parameters on the URI are read; selection, its arguments and the
         * requested sort order are ignored.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
            // With no limit parameter every row passes. For example, limit=2 and offset=1 over the
            // four test calls return the second and third newest.
            val limit = uri.getQueryParameter(CallLog.Calls.LIMIT_PARAM_KEY)?.toInt() ?: Int.MAX_VALUE
            val offset = uri.getQueryParameter(CallLog.Calls.OFFSET_PARAM_KEY)?.toInt() ?: 0
            // The caller must name a projection, because each row is built by looking up every
            // projected column in the call's map. A column the map lacks comes back as null.
            return MatrixCursor(projection).apply {
                // Sorting by DATE on every query makes the order in `calls` irrelevant. The test
                // adds ids 1, 2, 3, 4, but rows come out as 1 (noon), 4 (noon−30 s), 2 (noon−60
                // s), 3 (noon−120 s).
                calls.sortedByDescending { it[CallLog.Calls.DATE] as Long }.drop(offset).take(limit)
                    .forEach { call -> addRow(projection!!.map { call[it] }) }
            }
        }

        /**
         * Type lookups and all writes do nothing, since the call history only reads.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * State kept here outlives a single test: one backend for the class, and the call rows the
     * provider reads.
     */
    companion object {
        private lateinit var backend: BackendServer
        /**
         * The list is static so the provider instance Robolectric builds sees the rows the test
         * adds. Tests clear it before filling it.
         */
        val calls = mutableListOf<Map<String, Any?>>()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Started once for the class; both tests sign in against the same store.
            backend = BackendServer.start()
            // The account both tests sign into; its userId keys the per-account tables set just
            // below.
            val userId = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada").userId
            backend.store.table("companySettings")[userId] = BackgroundSyncJobTest.companySettings(forcePasscode = false)
            backend.store.table("paymentAccounts")[userId] = mutableMapOf<String, Any?>("isSubscribed" to false)
            // The colleague's tel equals call 4's number, so the history is expected to show that
            // call under this colleague's name rather than its number.
            backend.store.table("users")["u-col"] =
                mutableMapOf("id" to "u-col", "name" to "Jiro Tanaka", "udepartmentName" to "Sales", "tel" to "2025550143")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()

        /**
         * One call log row, keyed by the CallLog column names that the app's projection asks for.
         */
        private fun call(id: Long, number: String?, name: String?, type: Int, date: Long) = mapOf(
            CallLog.Calls._ID to id, CallLog.Calls.NUMBER to number, CallLog.Calls.CACHED_NAME to name,
            CallLog.Calls.TYPE to type, CallLog.Calls.DATE to date,
        )
    }

    /**
     * Polls `done` for up to ten seconds. Each round runs main-looper tasks for 20 ms and then
     * sleeps 20 ms so background threads can progress. Past the deadline, `check` throws
     * IllegalStateException("timed out").
     */
    private fun awaitThat(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @Test
    fun theDrawerItemListsThePhonesCallsAndAWithheldOneAsWithheld() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Registering under CallLog.AUTHORITY routes the app's call log queries through the
        // content resolver to PhoneCallLog.
        Robolectric.buildContentProvider(PhoneCallLog::class.java).create(CallLog.AUTHORITY)
        val noon = 1_765_972_800_000L
        // `calls` is static and shared, so any rows left by an earlier run are dropped first.
        calls.clear()
        calls += call(1, "0312345678", "Hanako Sato", CallLog.Calls.INCOMING_TYPE, noon)
        // An empty number with no cached name; the history is expected to list it as "Withheld
        // number".
        calls += call(2, "", null, CallLog.Calls.MISSED_TYPE, noon - 60_000)
        calls += call(3, "09011112222", null, CallLog.Calls.OUTGOING_TYPE, noon - 120_000)
        // Its date falls between calls 1 and 2, so it sorts into second place even though it is
        // added last.
        calls += call(4, "2025550143", null, CallLog.Calls.INCOMING_TYPE, noon - 30_000)
        StartRunner.signedIn(backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId))
        // `follow` returns the chain of activities started; the last one is the main screen.
        val main = StartRunner.follow(StartRunner.startIntent(null)).last() as MainActivity
        // The first start's sync brings the colleagues in, whose numbers the history matches.
        awaitThat {
            // Waits until the unique work "initialize" exists and every run of it has finished.
            // The isNotEmpty guard matters because `all` on an empty list is true.
            WorkManager.getInstance(app).getWorkInfosForUniqueWork("initialize").get().let { s -> s.isNotEmpty() && s.all { it.state.isFinished } }
        }

        // Without the call log permission the drawer item asks for it and opens nothing.
        main.navigationView.menu.performIdentifierAction(R.id.menu_call_history, 0)
        // Without READ_CALL_LOG the drawer item must start no activity, so no started component is
        // found.
        assertNull(StartRunner.awaitStarted(main)?.component)
        assertTrue(shadowOf(main).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.READ_CALL_LOG))

        // Once granted, the same drawer item is tried again and this time opens the history.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG)
        main.navigationView.menu.performIdentifierAction(R.id.menu_call_history, 0)
        val history = StartRunner.follow(StartRunner.awaitStarted(main)!!).single() as CallHistoryActivity
        // The oldest call's number is the last row, so seeing it means the whole list has been
        // loaded.
        awaitThat { StartRunner.visibleText(history).contains("09011112222") }

        val texts = StartRunner.visibleText(history)
        val rows = listOf("Hanako Sato", "Jiro Tanaka", "Withheld number", "09011112222")
        // Filtering keeps the screen order, so equality checks both which rows appear and that
        // they run newest first. Call 4 shows the colleague's name; call 3, which has no cached
        // name, shows its number.
        assertEquals(texts.toString(), rows, texts.filter { it in rows })
        // Expected times are formatted as HH:mm for noon, noon−60 s and noon−120 s. Call 4's time
        // is not checked.
        val times = listOf(0L, 60_000L, 120_000L).map { java.text.SimpleDateFormat("HH:mm", java.util.Locale.US).format(java.util.Date(noon - it)) }
        assertTrue(texts.toString(), texts.containsAll(listOf("Call history") + times))
    }

    @Test
    fun theIncomingCallSettingIsKeptAndLetsARingingNumberThroughToTheCallerCard() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        val jobs = app.getSystemService(JobScheduler::class.java)
        // Both phone permissions are granted up front, so the overlay setting is the one condition
        // this test varies.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG)
        CacheSettingPreferences(preferences).updateCacheSetting(forbidCache = false)
        StartRunner.signedIn(backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId))
        val main = StartRunner.follow(StartRunner.startIntent(null)).last() as MainActivity
        main.navigationView.menu.performIdentifierAction(R.id.menu_setting, 0)
        // The first activity of the route is the settings root, where the incoming-call row lives.
        val settings = StartRunner.follow(StartRunner.awaitStarted(main)!!).first()
        // The row is activated with an Enter key-up event rather than a click.
        settings.findViewById<android.view.View>(R.id.incomingCallSettings).dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        val screen = StartRunner.follow(StartRunner.awaitStarted(settings)!!).first() as IncomingCallSettingActivity
        val switch = screen.findViewById<SwitchCompat>(R.id.incomingCallSwitch)
        // An unset preference reads as false, so "not kept" and "never set" look the same here.
        fun kept() = preferences.getBoolean("key.phone.call.setting.enabled", false)
        // `ring` sets the shadow call state and broadcasts PHONE_STATE_CHANGED with the number. It
        // then idles the main looper so receivers run before the caller inspects pending jobs.
        fun ring(number: String) {
            shadowOf(app.getSystemService(TelephonyManager::class.java)).setCallState(TelephonyManager.CALL_STATE_RINGING, number)
            app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number))
            ShadowLooper.idleMainLooper()
        }

        // Without leave to draw over other apps the switch goes back off, and a ring schedules nothing.
        ShadowSettings.setCanDrawOverlays(false)
        // Clicking while overlays are denied is expected to leave both the switch and the stored
        // preference off.
        switch.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(switch.isChecked)
        assertFalse(kept())
        ring("0312345678")
        // A ring while the setting is off must leave JobScheduler with no pending job.
        assertTrue(jobs.allPendingJobs.isEmpty())

        ShadowSettings.setCanDrawOverlays(true)
        switch.performClick()
        assertTrue(kept())
        ring("0312345678")
        // `single` asserts exactly one job was scheduled for the one ring.
        val job = jobs.allPendingJobs.single()
        // The ringing number reaches the job through its extras under this key.
        assertEquals("0312345678", job.extras.getString("RECEIVE_KEY_PHONE_NUMBER"))

        // Kept: the screen opens on it again; turned off, the caller card's job is dropped.
        val again = StartRunner.follow(Intent(app, IncomingCallSettingActivity::class.java)).single()
        // A fresh screen reads the switch state back from the stored preference.
        assertTrue(again.findViewById<SwitchCompat>(R.id.incomingCallSwitch).isChecked)
        again.findViewById<SwitchCompat>(R.id.incomingCallSwitch).performClick()
        assertFalse(kept())
        // Turning the switch off must also cancel the job the earlier ring scheduled.
        assertTrue(jobs.allPendingJobs.isEmpty())
    }
}
