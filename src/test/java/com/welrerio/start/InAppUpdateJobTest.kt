/*
 * Runs the main screen's in-app update prompt end to end under Robolectric against a local
 * BackendServer whose company settings turn update prompting on. Before each test the device gets
 * an unmetered network and a signed-in token. scrolledHome then reaches the main screen, clears
 * two tutorials, waits for the prompt preference and the feed, and scrolls the feed. The offered
 * version is read from a system property named by PlayUpdateService, which clearOffer removes
 * after every test. Tests take the app's own update manager from the generated component as a
 * FakeAppUpdateManager, so they can drive acceptance and download and read the dialog state.
 */
package com.welrerio.start

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.preference.PreferenceManager
import android.provider.Settings
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di4.AppComponent
import app.di4.appUpdateManager
import app.inappupdate.PlayUpdateService
import app.onboarding.TutorialManager.TutorialType
import app.update.action.UpdateAction
import app.di4.inAppUpdateViewModel
import backend.BackendServer
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.InstallErrorCode
import com.welrerio.R
import com.welrerio.WelrerioApplication
import com.welrerio.feature.main.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The main screen's in-app update prompt, from the signed-in start: once the Home tab's feed is scrolled, an update
 * Play offers opens Play's update flow, and when it has downloaded the main screen asks to restart with it.
 */
@RunWith(RobolectricTestRunner::class)
class InAppUpdateJobTest {

    /**
     * Shared by every test in the class: one server and one account, created once before the first
     * test and stopped after the last.
     */
    companion object {
        private lateinit var backend: BackendServer
        private lateinit var userId: String

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            userId = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada").userId
            // Passcode forcing is off so no passcode screen sits between the start and the main
            // screen, and shouldPromptUpdate is the company switch behind the prompt.
            backend.store.table("companySettings")[userId] = BackgroundSyncJobTest.companySettings(forcePasscode = false).apply {
                put("smartphoneApplicationSetting", mapOf("shouldPromptUpdate" to true))
            }
            val feeds = backend.store.table("feeds")
            // Twelve entries make the Home feed long enough to scroll. The day in publishedDate is
            // i padded to two digits, so every entry's date is distinct.
            for (i in 1..12) feeds["f$i"] = mutableMapOf(
                "userId" to userId, "type" to "COMPANY_NEWS", "id" to "n-$i", "feedId" to "f$i", "title" to "News $i",
                "body" to "Body $i", "companyName" to "Acme", "publishedDate" to "2026-12-%02dT09:00:00+09:00".format(i),
                "ogpImageUrls" to emptyList<String>(), "companyNewsUrl" to "https://acme.example/news/$i", "isFollowingCompany" to true,
            )
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()

    @Before
    fun signIn() {
        // A zero animator scale makes animations end at once, so they never hold up the looper
        // waits below.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // An unmetered network: the update is not offered over a metered one.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        // Issues a fresh token for the shared account so each test's start follows the signed-in
        // path.
        StartRunner.signedIn(backend.store.issueToken(userId))
    }

    @After
    fun clearOffer() {
        // Without this, the offer set by one test would still be visible to the tests that expect
        // no update.
        System.clearProperty(PlayUpdateService.AVAILABLE_VERSION_CODE)
    }

    @Test
    fun anOfferedUpdateOpensPlaysFlowAndADownloadedOneAsksToRestart() {
        // Must be set before scrolledHome, because the update check runs once the feed is
        // scrolled.
        System.setProperty(PlayUpdateService.AVAILABLE_VERSION_CODE, "950000")
        val main = scrolledHome()
        val play = (app.generatedComponent() as AppComponent).appUpdateManager as FakeAppUpdateManager
        // awaitTrue returns silently on timeout, so the assertion that follows is what fails the
        // test.
        awaitTrue { play.isConfirmationDialogVisible }
        assertTrue(play.isConfirmationDialogVisible)

        // Accepting, starting and completing the download are driven in that order. The completed
        // download is what makes the main screen show its restart message.
        play.userAcceptsUpdate()
        play.downloadStarts()
        play.downloadCompletes()
        awaitTrue { "An update has been downloaded" in StartRunner.visibleText(main) }
        assertTrue(StartRunner.visibleText(main).toString(), "An update has been downloaded" in StartRunner.visibleText(main))

        // The snackbar's action asks to restart, which completes the update on the fake manager
        // and shows its install splash.
        main.findViewById<android.view.View>(com.google.android.material.R.id.snackbar_action).performClick()
        assertTrue(play.isInstallSplashScreenVisible)
    }

    @Test
    fun withoutAnOfferedUpdateNoPromptShows() {
        val main = scrolledHome()
        // The update view model bound to this main activity, read here for its final updateState.
        val store = (app.generatedComponent() as AppComponent).inAppUpdateViewModel(main)
        awaitTrue { store.updateState.value == UpdateAction.NoUpdate }
        assertEquals(UpdateAction.NoUpdate, store.updateState.value)
        assertFalse(((app.generatedComponent() as AppComponent).appUpdateManager as FakeAppUpdateManager).isConfirmationDialogVisible)
    }

    @Test
    fun anOfferedVersionOfALowerMajorIsNoUpdate() {
        // Installed 10.0; Play offers 9.50, which is older although its minor is higher.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 1000000
        System.setProperty(PlayUpdateService.AVAILABLE_VERSION_CODE, "950000")
        val main = scrolledHome()
        val store = (app.generatedComponent() as AppComponent).inAppUpdateViewModel(main)
        awaitTrue { store.updateState.value == UpdateAction.NoUpdate }
        assertEquals(UpdateAction.NoUpdate, store.updateState.value)
        assertFalse(((app.generatedComponent() as AppComponent).appUpdateManager as FakeAppUpdateManager).isConfirmationDialogVisible)
    }

    @Test
    fun anUpdateCheckPlayCannotAnswerEndsWithNoUpdate() {
        // Play's update service is not available, so the update info request fails.
        ((app.generatedComponent() as AppComponent).appUpdateManager as FakeAppUpdateManager)
            .setInstallErrorCode(InstallErrorCode.ERROR_API_NOT_AVAILABLE)
        val main = scrolledHome()
        val store = (app.generatedComponent() as AppComponent).inAppUpdateViewModel(main)
        awaitTrue { store.updateState.value == UpdateAction.NoUpdate }
        assertEquals(UpdateAction.NoUpdate, store.updateState.value)
    }

    /** The main screen of a user who has been through the tutorials, its company's settings synced, its feed scrolled. */
    private fun scrolledHome(): MainActivity {
        // follow returns the activities the start intent leads through, and the last one is the
        // main screen.
        val main = StartRunner.follow(StartRunner.startIntent(null)).last() as MainActivity
        // Both tutorials are marked done so that neither of them covers the feed that is scrolled
        // below.
        main.tutorialManager.complete(TutorialType.WELCOME)
        main.tutorialManager.complete(TutorialType.PHONE_CALL_SETTING)
        // Waits for the synced company setting to land in the default preferences, so the prompt
        // is not checked before it is known.
        awaitTrue { PreferenceManager.getDefaultSharedPreferences(app).getBoolean("KEY_SHOULD_PROMPT_UPDATE", false) }
        awaitTrue { "News 12" in StartRunner.visibleText(main) }
        val rows = main.findViewById<RecyclerView>(R.id.feedList)
        // Four scrolls of 150 px, 600 px in all. The looper is idled after each one so the list's
        // scroll handling runs between them.
        repeat(4) { rows.scrollBy(0, 150); ShadowLooper.idleMainLooper() }
        return main
    }

    /**
     * Polls for up to 10 s, idling the main looper and sleeping 20 ms between checks. It never
     * throws, so callers assert afterwards.
     */
    private fun awaitTrue(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
