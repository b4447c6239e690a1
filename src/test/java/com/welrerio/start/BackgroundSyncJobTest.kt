/*
 * Checks the first-start sync under WorkManager against a backend seeded once for the class. The
 * seed holds two cards of the signed-in user, one card of another user, the company and payment
 * settings, and two colleagues. Starting the main screen enqueues unique work named "initialize",
 * and awaitSync polls its WorkInfos until every step has finished, using a step function chosen by
 * the caller to drive progress. The first test leaves WorkManager as it is and checks the
 * database, the last-synced time and the Cards tab. The second installs a WorkManager whose tasks
 * wait in a queue until the test runs them, so the token can be revoked between the start and the
 * first request.
 */
package com.welrerio.start

import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.di4.AppComponent
import app.di4.telvaViaLocalCache
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welrerio.R
import com.welrerio.WelrerioApplication
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.feature.main.MainActivity
import data.LocalDatabaseProvision
import data.local.AccessTokenPreferences
import data.local.AccountLocalDataSource
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Background sync from the start: a signed-in user's first start of the main screen enqueues the initial sync chain
 * (settings, cards, callers, colleagues, completion), which runs under WorkManager and brings what the backend
 * stand-in holds into the app's database and the Cards tab.
 */
@Config(qualifiers = "w400dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class BackgroundSyncJobTest {

    companion object {
        private lateinit var backend: BackendServer
        private lateinit var userId: String

        /**
         * Builds a card row in the backend's shape. personId and groupKey come from the arguments:
         * id "card-2" gives personId "person-card-2", and a lastName starting with K gives
         * groupKey "K".
         */
        private fun card(id: String, userId: String, lastName: String, companyName: String, tel: String) = mutableMapOf<String, Any?>(
            "id" to id, "userId" to userId, "personId" to "person-$id", "lastName" to lastName, "firstName" to "Hanako",
            "companyName" to companyName, "tel" to tel, "entryStatus" to "AVAILABLE", "isResigned" to false, "isEcardExchanged" to false,
            "groupKey" to lastName.take(1), "lastUpdateTime" to "2026-01-10T09:00:00Z", "exchangeDate" to "2026-01-10T09:00:00Z",
        )

        /** The company's settings as the backend holds them: every feature off, the passcode forced or not. */
        fun companySettings(forcePasscode: Boolean): MutableMap<String, Any?> {
            // One map is shared by every feature that has only an enabled flag; every feature is
            // off, and only forceSetting follows the argument. CallsCallerCardAndPrefixJobTest
            // reuses this function.
            val off = mapOf("enabled" to false)
            return mutableMapOf(
                "scannerSetting" to mapOf("scanSnapIx100LinkEnabled" to false, "scanSnapIx500WelrerioEditionLinkEnabled" to false),
                "cacheSetting" to mapOf("forbidCache" to false), "passcodeSetting" to mapOf("forceSetting" to forcePasscode),
                "shareSetting" to mapOf("beldaTraEnabled" to false), "ecardSetting" to off, "twilioSetting" to mapOf("voiceEnabled" to false),
                "riskAssessmentSetting" to off, "contactSetting" to mapOf("enabled" to false, "landingPageUrl" to ""),
                "phoneAppliSetting" to mapOf("phoneAppliPeopleEnabled" to false), "smartphoneApplicationSetting" to mapOf("shouldPromptUpdate" to false),
                "zenroZaSetting" to off, "companySetting" to mapOf("availableVersions" to listOf("v1"), "financeAndPerformanceEnabled" to false),
            )
        }

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            userId = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada").userId
            val cards = backend.store.table("bizCards")
            cards["card-1"] = card("card-1", userId, "Suzuki", "Acme Trading", "0312345678")
            cards["card-2"] = card("card-2", userId, "Kato", "Blue Harbor", "0398765432")
            // card-3 belongs to another user id, so the first test expects only card-1 and card-2
            // in the cache.
            cards["card-3"] = card("card-3", "someone-else", "Ogawa", "Elsewhere Inc", "0311112222")
            // The company's settings and the payment account, which the setting sync reads first.
            backend.store.table("companySettings")[userId] = companySettings(forcePasscode = false)
            backend.store.table("paymentAccounts")[userId] = mutableMapOf<String, Any?>("isSubscribed" to false)
            val users = backend.store.table("users")
            // Two colleagues, u1 and u2, in one department; the first test expects a synced user
            // count of 2.
            for (i in 1..2) users["u$i"] = mutableMapOf("id" to "u$i", "name" to "Colleague $i", "udepartmentId" to "dep-1", "udepartmentName" to "Sales")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()
    /**
     * Read through the current application on each access, so it always comes from this test's
     * application.
     */
    private val component get() = app.generatedComponent() as AppComponent

    /** Runs [step] (the main looper, held WorkManager tasks) until the initial sync chain has finished; returns its steps. */
    private fun awaitSync(step: () -> Unit = { Thread.sleep(20) }): List<WorkInfo> {
        // Polls for up to 30 s of real time. Each pass idles the main looper and runs step once,
        // then keeps running step until the WorkInfo future completes, because with held tasks the
        // query itself may be waiting on a queued task.
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            step()
            val infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("initialize")
            while (!infos.isDone) step()
            val steps = infos.get()
            // An empty list means nothing is enqueued yet, so only a non-empty list with every
            // state finished ends the wait. The looper is idled once more so that results posted
            // to the main thread land before the caller asserts.
            if (steps.isNotEmpty() && steps.all { it.state.isFinished }) return steps.also { ShadowLooper.idleMainLooper() }
        }
        // Reached only after 30 s without a finished chain.
        error("the initial sync did not finish")
    }

    @Test
    fun theFirstStartSyncsCardsCallersAndColleaguesIntoTheDatabaseAndTheCardsTab() {
        StartRunner.signedIn(backend.store.issueToken(userId))

        val main = StartRunner.follow(StartRunner.startIntent(null)).last() as MainActivity
        // The default step only sleeps 20 ms, because here WorkManager runs its own tasks.
        val steps = awaitSync()

        // The unique work "initialize" holds six requests, and all of them must have succeeded;
        // the message prints their states.
        assertEquals(6, steps.size)
        assertTrue(steps.toString(), steps.all { it.state == WorkInfo.State.SUCCEEDED })
        // Only the user's two cards come back; card-3 of the other user is left out.
        val cached = runBlocking { component.telvaViaLocalCache().findBizCardsByStatuses(userId, 10, 0, arrayOf(TelvaViaEntryStatus.AVAILABLE)) }
        assertEquals(setOf("card-1", "card-2"), cached.map { it.id }.toSet())
        val database = component.databaseProvider.get()
        val callers = LocalDatabaseProvision.provideTelvaViaCallerLocalDataSource(database)
        // Looking up card-2's number finds only card-2, so callers were built from the synced
        // cards.
        assertEquals(listOf("card-2"), runBlocking { callers.findByPhoneNumber("0398765432") }.map { it.id })
        assertEquals(2, runBlocking { LocalDatabaseProvision.provideSynchronizedUserLocalDataSource(database).fetchCount() })
        // hasUnrecordedTime being false means the sync recorded a last-synced time; the second
        // test expects the opposite.
        assertTrue(!AccountLocalDataSource(PreferenceManager.getDefaultSharedPreferences(app)).getLastSyncedTime().hasUnrecordedTime())

        // Selects the cards list tab, then polls for up to 5 s until both company names appear
        // among the visible texts.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_telvavia_list
        val end = System.currentTimeMillis() + 5000
        var text = StartRunner.visibleText(main)
        while (!(text.any { "Acme Trading" in it } && text.any { "Blue Harbor" in it }) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            text = StartRunner.visibleText(main)
        }
        // On timeout the message prints the texts that were seen.
        assertTrue(text.toString(), text.any { "Acme Trading" in it } && text.any { "Blue Harbor" in it })
    }

    @Test
    fun aSessionEndedOnTheServerFailsTheSyncAndStoresNothing() {
        val token = backend.store.issueToken(userId)
        StartRunner.signedIn(token)
        // WorkManager's tasks wait until the test runs them: the session ends on the server after the start
        // reached the main screen and before the sync's first request.
        val tasks = LinkedBlockingQueue<Runnable>()
        val configuration = Configuration.Builder().build()
        // This must run before the main screen enqueues the chain, or that work would go to the
        // existing instance. Every task the executor gets is added to the queue and runs only when
        // awaitSync's step takes it.
        WorkManagerImpl.setDelegate(TestWorkManagerImpl(app, configuration, WorkManagerTaskExecutor(Executor { tasks.add(it) })))

        val main = StartRunner.follow(StartRunner.startIntent(null)).last() as MainActivity
        // The token is revoked after main is up but before any queued task has run, so the sync's
        // first request carries a revoked token.
        backend.store.revokeToken(token)
        // Each step waits up to 20 ms for one queued task and runs it on the test thread; when the
        // queue stays empty, poll returns null and nothing runs.
        val steps = awaitSync { tasks.poll(20, TimeUnit.MILLISECONDS)?.run() }

        // The setting sync answers 401 and fails; the steps after it fail with it.
        assertTrue(steps.toString(), steps.all { it.state == WorkInfo.State.FAILED })
        // No card reached the local cache.
        assertTrue(runBlocking { component.telvaViaLocalCache().findBizCardsByStatuses(userId, 10, 0, arrayOf(TelvaViaEntryStatus.AVAILABLE)) }.isEmpty())
        // No last-synced time was recorded.
        assertTrue(AccountLocalDataSource(PreferenceManager.getDefaultSharedPreferences(app)).getLastSyncedTime().hasUnrecordedTime())
        // A failed sync (no reason given) leaves the shell as it is: no sign-out screen, the token kept.
        assertEquals(null, shadowOf(main).nextStartedActivity)
        // The revoked token is still stored locally.
        assertNotNull(AccessTokenPreferences(PreferenceManager.getDefaultSharedPreferences(app)).loadAccessToken())
    }
}
