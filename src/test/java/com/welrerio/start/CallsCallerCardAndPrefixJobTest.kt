/*
 * Two tests share a backend seeded for one user with one card, the company settings from
 * BackgroundSyncJobTest, a payment account, and service settings holding the prefix "0077". The
 * caller ID test waits for the first start's "initialize" work to finish. Then ring sets the
 * telephony shadow's call state, sends the phone-state broadcast and turns the pending job into
 * JobParameters, which the test hands to the job service itself. The cards drawn are the overlay
 * windows of the service's window manager. The prefix test goes from main's drawer through
 * settings and the outgoing-call row to the prefix screen, and after saving it reads the call
 * settings repository from the app component.
 */
package com.welrerio.start

import android.Manifest
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.telephony.TelephonyManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.di4.AppComponent
import backend.BackendServer
import com.welrerio.R
import com.welrerio.WelrerioApplication
import com.welrerio.feature.incomingcalldisplay.PhoneCallViewJobService
import com.welrerio.legacy.presentation.setting.OutgoingCallSettingActivity
import data.local.CacheSettingPreferences
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * Calls from the start. Caller ID: after the first start's sync has brought the user's cards in, a ringing number (the
 * phone's call state, Robolectric's telephony shadow) schedules the caller card's job; the job service draws the
 * card's person over other apps and registers the call as a contact with that card. Outgoing call prefix (settings
 * root's "outgoing calls" row): the screen shows the prefix the account's service setting holds, refuses a malformed
 * one, saves a new prefix to the server and keeps the prefix type; the app's call settings, which the dialing screens
 * read, then add the prefix and ask before calling.
 */
@RunWith(RobolectricTestRunner::class)
class CallsCallerCardAndPrefixJobTest {

    companion object {
        private lateinit var backend: BackendServer
        private lateinit var userId: String

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            userId = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada").userId
            backend.store.table("bizCards")["card-1"] = mutableMapOf(
                "id" to "card-1", "userId" to userId, "personId" to "person-1", "lastName" to "Suzuki", "firstName" to "Hanako",
                "companyName" to "Acme Trading", "tel" to "0312345678", "entryStatus" to "AVAILABLE", "isResigned" to false,
                "isEcardExchanged" to false, "groupKey" to "S", "lastUpdateTime" to "2026-01-10T09:00:00Z", "exchangeDate" to "2026-01-10T09:00:00Z",
            )
            // Reuses the company settings built in BackgroundSyncJobTest, with every feature off
            // and the passcode not forced.
            backend.store.table("companySettings")[userId] = BackgroundSyncJobTest.companySettings(forcePasscode = false)
            backend.store.table("paymentAccounts")[userId] = mutableMapOf<String, Any?>("isSubscribed" to false)
            // businessTelPrefix is the value the prefix screen must show first and the one the
            // second test overwrites.
            backend.store.table("serviceSettings")[userId] = mutableMapOf(
                "subscribeNews" to mapOf("personnelChange" to true, "reportUpdate" to true, "reportUpdatePerson" to false),
                "galdaRia" to mapOf("spAppHideWaitUserConfirmance" to false),
                "businessTelPrefix" to "0077",
            )
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()

    /**
     * Unlike the waits in the other tests, this one does not recheck the condition at the end:
     * check throws IllegalStateException once 20 s of real time have passed. Each pass idles the
     * main looper and sleeps 20 ms.
     */
    private fun awaitThat(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** The number rings; returns the caller card's job that the phone state receiver scheduled, if any. */
    private fun ring(number: String): JobParameters? {
        val jobs = app.getSystemService(JobScheduler::class.java)
        // Cancelling every job first means singleOrNull sees only what this ring schedules; if no
        // job or more than one is pending, ring returns null.
        jobs.cancelAll()
        // The number goes both into the shadow's call state and into the broadcast's extras.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setCallState(TelephonyManager.CALL_STATE_RINGING, number)
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
            .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number))
        ShadowLooper.idleMainLooper()
        val job = jobs.allPendingJobs.singleOrNull() ?: return null
        // The test starts the job itself, so it builds JobParameters from the pending job's id and
        // extras; every other argument is null, zero or false.
        return JobParameters(null, null, job.id, job.extras, null, null, 0, false, false, false, null, null, null)
    }

    /**
     * Collects the text of every visible TextView under the view, depth first. A group that is not
     * visible hides all its children, and views that are neither TextViews nor groups add nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aRingingNumberOfACardShowsThatCardsPersonAndRegistersTheCall() {
        StartRunner.signedIn(backend.store.issueToken(userId))
        StartRunner.follow(StartRunner.startIntent(null))
        // The caller lookup needs the synced card, so the test waits until every step of the
        // "initialize" work has finished.
        awaitThat {
            WorkManager.getInstance(app).getWorkInfosForUniqueWork("initialize").get().let { s -> s.isNotEmpty() && s.all { it.state.isFinished } }
        }
        // The phone-state and call-log permissions, the overlay permission and the caller-display
        // preference are set before the job service is created.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG)
        ShadowSettings.setCanDrawOverlays(true)
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("key.phone.call.setting.enabled", true).commit()

        val service = Robolectric.buildService(PhoneCallViewJobService::class.java).create().get()
        // Windows that the service adds are recorded by this shadow; cards() keeps only those of
        // the application overlay type.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE))
        fun cards() = windows.views.filter { (it.layoutParams as? WindowManager.LayoutParams)?.type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY }

        // A number that no card or colleague carries draws no card and registers nothing.
        service.onStartJob(ring("0355556666")!!)
        Thread.sleep(500)
        ShadowLooper.idleMainLooper()
        assertTrue(cards().isEmpty())

        service.onStartJob(ring("0312345678")!!)
        awaitThat { cards().isNotEmpty() }
        val shown = texts(cards().single())
        // The number is compared by its digits alone, so a display with separators still matches
        // "0312345678".
        assertTrue(shown.toString(), shown.any { "Suzuki" in it } && "Acme Trading" in shown && shown.any { it.filter(Char::isDigit) == "0312345678" })

        val contacts = backend.store.table("contacts")
        // The contact is written to the backend from another thread, so its arrival is awaited.
        // single() holds because the unknown number registered nothing.
        awaitThat { contacts.isNotEmpty() }
        val contact = contacts.values.single()
        assertEquals(listOf(userId, "TEL_INBOUND", "card-1"),
            listOf(contact["ownerId"], contact["type"], (contact["externalAttendees"] as List<Map<*, *>>).single()["telvaViaId"]))
    }

    @Test
    fun thePrefixIsShownCheckedSavedAndAddedWhenTheAppDials() {
        StartRunner.signedIn(backend.store.issueToken(userId))
        // Allows caching before the main screen starts.
        CacheSettingPreferences(PreferenceManager.getDefaultSharedPreferences(app)).updateCacheSetting(forbidCache = false)
        val main = StartRunner.follow(StartRunner.startIntent(null)).last() as com.welrerio.feature.main.MainActivity
        main.navigationView.menu.performIdentifierAction(R.id.menu_setting, 0)
        val settings = StartRunner.follow(StartRunner.awaitStarted(main)!!).first()
        // The outgoing-calls row is triggered by an Enter key-up event, not a click.
        settings.findViewById<View>(R.id.outgoingCallSettings).dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        val screen = StartRunner.follow(StartRunner.awaitStarted(settings)!!).first() as OutgoingCallSettingActivity
        val input = screen.binding.prefixNumberEditText
        // The prefix arrives from the server asynchronously, so the test waits until the field
        // shows "0077".
        awaitThat { input.text.toString() == "0077" }
        assertTrue(StartRunner.visibleText(screen).contains("Always call with the prefix"))
        // save() triggers the toolbar's first menu item.
        fun save() = screen.binding.toolbar.menu.performIdentifierAction(screen.binding.toolbar.menu.getItem(0).itemId, 0)

        // A prefix with letters is refused on the screen; the server keeps its prefix.
        input.setText("00a8")
        // "00a8" contains a letter, so saving sets an error on the field, keeps the screen open
        // and leaves "0077" on the server.
        save()
        ShadowLooper.idleMainLooper()
        assertNotNull(input.error)
        assertFalse(screen.isFinishing)
        assertEquals("0077", backend.store.table("serviceSettings")[userId]!!["businessTelPrefix"])

        input.setText("0088")
        // Tapping the prefix setting row opens a list dialog; the item at position 1 switches the
        // screen to "Ask before each call".
        screen.binding.prefixSettingLayout.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, 1, 1)
        ShadowLooper.idleMainLooper()
        assertTrue(StartRunner.visibleText(screen).contains("Ask before each call"))
        save()
        // A valid save finishes the screen once the server has answered.
        awaitThat { screen.isFinishing }

        assertEquals("0088", backend.store.table("serviceSettings")[userId]!!["businessTelPrefix"])
        val callSettings = (app.generatedComponent() as AppComponent).callSettingsRepositoryProvider.get()
        // addPrefix puts the saved prefix in front of the number: "0088" + "0312345678" =
        // "00880312345678".
        assertEquals("00880312345678", callSettings.addPrefix("0312345678"))
        // The choice made in the dialog also reaches the call settings as ask before calling.
        assertTrue(callSettings.isAskBeforeCalling())
    }
}
