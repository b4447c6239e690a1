/*
 * Drives the app's passcode lock end to end under Robolectric, with one BackendServer for the
 * whole class and an account signed in before each test. Each test builds its activities by hand,
 * types a PIN by clicking the pad's digit buttons, and advances the main looper. It then checks
 * the screen (hint text, visibility, finishing) together with the lock state read from the privacy
 * data source in the app's component. Some tests store a passcode directly before starting; the
 * forced-setup tests instead let the first start's sync store the company policy and then start
 * again. Biometric availability is switched through Robolectric's BiometricManager shadow.
 */
package com.welrerio.start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricViewModel
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.di4.AppComponent
import app.navigation2.LockState
import backend.BackendServer
import com.welrerio.R
import com.welrerio.domain.entity.PrivacySetting
import com.welrerio.WelrerioApplication
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.privacysetting.ForcePasscodeSettingActivity
import com.welrerio.feature.privacysetting.PinCodeLockActivity
import com.welrerio.feature.privacysetting.PinCodeSettingActivity
import com.welrerio.feature.privacysetting.PrivacySettingActivity
import com.welrerio.legacy.presentation.DispatchActivity
import data.local.TestAndroidKeyStore
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import passcode.SettingsAction
import java.time.Duration

/** The passcode lock from the start, signed in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PasscodeJobTest {

    /**
     * The server lives across every test of the class, so accounts added by forcedSetup stay for
     * later tests; each forced-setup test therefore passes its own email.
     */
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
        }

        /**
         * Runs once after the last test of the class.
         */
        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * A getter rather than a stored value, so each access reads the application Robolectric set up
     * for the running test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()
    /**
     * The provider is asked again on each access, so every assertion reads the lock state and
     * setting as stored at that moment.
     */
    private val privacy get() = (app.generatedComponent() as AppComponent).privacySettingLocalDataSourceProvider.get()
    /**
     * Index i holds the pad button for digit i, so enter turns a character c into digits[c - '0'];
     * any non-digit character would fall outside the list.
     */
    private val digits = listOf(R.id.digit0, R.id.digit1, R.id.digit2, R.id.digit3, R.id.digit4,
        R.id.digit5, R.id.digit6, R.id.digit7, R.id.digit8, R.id.digit9)

    /**
     * Runs before each test in this order: the test key store is installed, a freshly issued token
     * signs the account in, then the process lifecycle is reset so the background-and-return test
     * starts from zero counts.
     */
    @Before
    fun signIn() {
        TestAndroidKeyStore.install()
        StartRunner.signedIn(backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId))
        attachProcessLifecycle()
    }

    /**
     * A fresh process's lifecycle on this application: Robolectric runs no startup provider, and the
     * process lifecycle (a static) keeps the counts of earlier tests' activities.
     */
    private fun attachProcessLifecycle() {
        val owner = ProcessLifecycleOwner.get()
        with(ProcessLifecycleOwner::class.java) {
            // Zeroes the started and resumed counts so that activities left over from earlier
            // tests no longer count as shown.
            listOf("startedCounter", "resumedCounter").forEach { getDeclaredField(it).apply { isAccessible = true }.setInt(owner, 0) }
            // Marks pause and stop as already sent, as for a process that has shown nothing yet,
            // so the next started activity counts as a move to the foreground.
            listOf("pauseSent", "stopSent").forEach { getDeclaredField(it).apply { isAccessible = true }.setBoolean(owner, true) }
            // Calls the library's internal init with this application, which its startup provider
            // would normally do; the name carries Kotlin's mangling suffix for internal members,
            // so the reflective lookup fails if the library's build changes that suffix.
            getMethod("init\$lifecycle_process_release", Context::class.java).invoke(null, app)
        }
    }

    /** Runs the main looper while the passcode hash is computed off it. */
    private fun settle() = repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /**
     * Clicks one pad button per character; for example "2468" clicks digit2, digit4, digit6 and
     * digit8. The looper is then advanced 250 ms for handling posted after the last digit, and
     * settle gives the off-thread hash time to finish.
     */
    private fun enter(screen: Activity, pin: String) {
        pin.forEach { screen.findViewById<View>(digits[it - '0']).performClick() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        settle()
    }

    /**
     * The hint above the pad tells which step the screen is on; tests compare it with string
     * resources rather than literal text.
     */
    private fun hint(screen: Activity) = screen.findViewById<TextView>(R.id.hintText).text.toString()

    /** Privacy settings, opened as the settings screen opens them. */
    private fun openPrivacySettings(from: Activity): PrivacySettingActivity =
        Robolectric.buildActivity(PrivacySettingActivity::class.java,
            Intent(from, PrivacySettingActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }).setup().get()

    /**
     * Turning the switch on starts PinCodeSettingActivity for a result. The first entry moves to
     * the confirm step, and a mismatch shows the error hint and stores nothing. A matching pair
     * finishes the screen, and feeding its result back to settings stores the passcode lock.
     */
    @Test
    fun aPinSetInPrivacySettingsIsEnteredTwice() {
        // With a signed-in account, the plain start's route ends on main.
        val main = StartRunner.follow(StartRunner.startIntent(null)).last()
        assertTrue(main is MainActivity)
        val settings = openPrivacySettings(main)
        settings.binding.passcodeSwitch.performClick()
        // Lets the click's posted work run before the started activity is read from the shadow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        val started = shadowOf(settings).nextStartedActivityForResult
        assertEquals(PinCodeSettingActivity::class.java.name, started.intent.component!!.className)
        // The PIN screen is built from the very intent settings started, so it sees whatever
        // settings put in it.
        val pinScreen = Robolectric.buildActivity(PinCodeSettingActivity::class.java, started.intent).setup().get()

        enter(pinScreen, "1234")
        assertEquals(app.getString(R.string.pin_code_input_entry_confirm_description_text), hint(pinScreen))
        enter(pinScreen, "5678")
        // After 1234 then 5678 the error hint shows and the setting is still off; the following
        // two entries form a fresh first-and-confirm pair.
        assertEquals(app.getString(R.string.pin_code_input_entry_description_onerror_text), hint(pinScreen))
        assertFalse(privacy.getPrivacySetting().isEnabled)
        enter(pinScreen, "2468")
        enter(pinScreen, "2468")

        assertTrue(pinScreen.isFinishing)
        // Results are not routed between hand-built activities, so the PIN screen's result code
        // and intent are delivered to settings by hand, keyed by the original request intent.
        shadowOf(settings).receiveResult(started.intent, shadowOf(pinScreen).resultCode, shadowOf(pinScreen).resultIntent)
        settle()
        assertEquals(LockState.PASSCODE_LOCK, privacy.getLockState())
        // The settings container shows once the lock is on; theLockIsTurnedOffInPrivacySettings
        // checks that it hides again.
        assertEquals(View.VISIBLE, settings.binding.container.visibility)
    }

    /**
     * A stored passcode sends main to PinCodeLockActivity on start, where a wrong PIN shows the
     * authenticate error hint and the right one finishes the lock. After the whole app stops and
     * main restarts, main asks for the lock again.
     */
    @Test
    fun withAPinTheAppLocksOnStartAndOnReturn() {
        // Stores the passcode directly with biometrics off, skipping the settings flow.
        runBlocking { privacy.storePrivacySetting(SettingsAction.SubmitPasscode("2468", false)) }

        // The launcher's route, step by step, so that the app can be sent to the background.
        val dispatch = Robolectric.buildActivity(DispatchActivity::class.java, StartRunner.startIntent(DispatchActivity::class.java.name)).setup()
        // Main is built from the intent DispatchActivity started, so each step's controller is
        // kept for pausing and stopping later.
        val main = Robolectric.buildActivity(MainActivity::class.java, StartRunner.awaitStarted(dispatch.get())).setup()
        // Main itself starts the lock screen during its setup.
        val lockIntent = shadowOf(main.get()).nextStartedActivity
        assertEquals(PinCodeLockActivity::class.java.name, lockIntent.component!!.className)
        val lock = Robolectric.buildActivity(PinCodeLockActivity::class.java, lockIntent).setup()
        enter(lock.get(), "1111")
        assertEquals(app.getString(R.string.pin_code_input_authenticate_description_onerror_text), hint(lock.get()))
        enter(lock.get(), "2468")
        assertTrue(lock.get().isFinishing)

        // The app goes to the background, then the main screen comes back.
        listOf(dispatch, main, lock).forEach { it.pause().stop() }
        // ProcessLifecycleOwner sends its stop event after a delay, so a second of looper time
        // lets the app count as backgrounded before main restarts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.restart()
        shadowOf(Looper.getMainLooper()).idle()
        // The restart alone, with no new start intent, brings the lock screen back.
        assertEquals(PinCodeLockActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component!!.className)
    }

    /**
     * With the passcode entered, turning the switch off clears the lock state and hides the
     * settings container.
     */
    @Test
    fun theLockIsTurnedOffInPrivacySettings() {
        runBlocking { privacy.storePrivacySetting(SettingsAction.SubmitPasscode("2468", false)) }
        // The route starts with a stored passcode, so it ends on the lock screen; route[1] is the
        // activity settings is opened from below.
        val route = StartRunner.follow(StartRunner.startIntent(null))
        // Unlocks first, so that settings opens over an unlocked app.
        enter(route.last(), "2468")

        val settings = openPrivacySettings(route[1])
        // The switch must be usable before it is clicked, so a disabled switch fails here instead
        // of silently doing nothing.
        assertTrue(settings.binding.passcodeSwitch.isEnabled)
        settings.binding.passcodeSwitch.performClick()
        settle()

        assertEquals(LockState.NONE, privacy.getLockState())
        assertEquals(View.GONE, settings.binding.container.visibility)
    }

    /** Signs in [email], whose company forces a passcode, and starts the app again: the route ends at the forced setup. */
    private fun forcedSetup(email: String, biometric: Boolean): List<Activity> {
        // A new account on the class-wide server; the name is only a display name.
        val userId = backend.store.addAccount(email, "correct-horse", "Jiro Sato").userId
        // The company settings, made by BackgroundSyncJobTest's helper, force a passcode for this
        // user.
        backend.store.table("companySettings")[userId] = BackgroundSyncJobTest.companySettings(forcePasscode = true)
        StartRunner.signedIn(backend.store.issueToken(userId))
        // The first start still reaches main, because the policy has not been stored yet.
        assertTrue(StartRunner.follow(StartRunner.startIntent(null)).last() is MainActivity)
        // The first start's setting sync stores the company's passcode policy.
        val end = System.currentTimeMillis() + 10_000
        while (privacy.getLockState() != LockState.FORCE_PASSCODE_LOCK_SETTING && System.currentTimeMillis() < end) settle()
        // Fails here if the deadline passed without the forced-setup state.
        assertEquals(LockState.FORCE_PASSCODE_LOCK_SETTING, privacy.getLockState())

        // Set before the second start, whose screens the calling tests then check.
        biometrics(biometric)
        val route = StartRunner.follow(StartRunner.startIntent(null))
        // The message names the actual last activity when the route ends elsewhere.
        assertTrue(route.last().toString(), route.last() is ForcePasscodeSettingActivity)
        // The whole route is returned because callers check that main, at route[size - 2], stays
        // beneath the forced screen.
        return route
    }

    /**
     * Without biometrics the passcode is stored as soon as it is confirmed. Done then finishes the
     * forced screen, main stays open beneath it, and the next start's route ends on main.
     */
    @Test
    fun aCompanyThatForcesAPasscodeHasOneSetOnTheNextStart() {
        // A device without biometrics: the passcode is stored as soon as it is confirmed.
        val route = forcedSetup("jiro@example.com", false)
        val forced = route.last()
        enter(forced, "1357")
        enter(forced, "1357")
        assertEquals(LockState.PASSCODE_LOCK, privacy.getLockState())

        // Done hands the app back to main, beneath; the next start stays there.
        (forced as ForcePasscodeSettingActivity).binding.doneButton.performClick()
        settle()
        assertTrue(forced.isFinishing)
        // The activity just below the forced screen in the route must be main and must not be
        // finishing.
        assertTrue(route[route.size - 2] is MainActivity && !route[route.size - 2].isFinishing)
        val next = StartRunner.follow(StartRunner.startIntent(null)).last()
        assertTrue(next.toString(), next is MainActivity)
    }

    /**
     * With biometrics available, confirming the passcode shows the submit section instead of
     * finishing. Its enable button stores biometricEnabled, and Done then closes the forced screen
     * over main.
     */
    @Test
    fun withBiometricsTheForcedSetupOffersThemBeforeDone() {
        val route = forcedSetup("saburo@example.com", true)
        val forced = route.last() as ForcePasscodeSettingActivity
        enter(forced, "1357")
        enter(forced, "1357")
        assertEquals(View.VISIBLE, forced.binding.submitSection.root.visibility)

        forced.binding.submitSection.enableButton.performClick()
        settle()
        // The cast fails if the stored setting is not the enabled form.
        assertTrue((privacy.getPrivacySetting() as PrivacySetting.Enable).biometricEnabled)
        forced.binding.doneButton.performClick()
        settle()
        assertTrue(forced.isFinishing)
        assertTrue(route[route.size - 2] is MainActivity && !route[route.size - 2].isFinishing)
    }

    /**
     * The forgot-passcode button, pressed before any digit, shows the submit section and hides the
     * footer.
     */
    @Test
    fun aForgottenPasscodeInTheForcedSetupMovesOnToTheNextStep() {
        val forced = forcedSetup("shiro@example.com", false).last() as ForcePasscodeSettingActivity
        forced.binding.footer.forgotPasscodeButton.performClick()
        settle()
        assertEquals(View.VISIBLE, forced.binding.submitSection.root.visibility)
        assertEquals(View.GONE, forced.binding.footer.root.visibility)
    }

    /**
     * With a passcode stored with biometrics on, the lock screen creates a prompt at start. A
     * successful biometric result, delivered through androidx.biometric's view model, clears the
     * prompt and finishes the lock.
     */
    @Test
    fun biometricsUnlockTheLock() {
        runBlocking { privacy.storePrivacySetting(SettingsAction.SubmitPasscode("2468", true)) }
        val lock = StartRunner.follow(StartRunner.startIntent(null)).last()
        assertTrue(lock.toString(), lock is PinCodeLockActivity)

        // The prompt exists before any result, so the later null check shows that success cleared
        // it.
        assertTrue((lock as PinCodeLockActivity).biometricAuthenticator.prompt != null)

        // The device recognises the user: androidx.biometric hands its result to the callback the lock registered.
        val model = ViewModelProvider(lock)[BiometricViewModel::class.java]
        // AuthenticationResult's constructor is not public, so reflection builds one with no
        // crypto object and the biometric result type.
        val result = BiometricPrompt.AuthenticationResult::class.java.getDeclaredConstructor(BiometricPrompt.CryptoObject::class.java, Int::class.java)
            .apply { isAccessible = true }.newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
        // setAuthenticationResult is not public either; calling it stands for the device
        // recognising the user.
        BiometricViewModel::class.java.getDeclaredMethod("setAuthenticationResult", BiometricPrompt.AuthenticationResult::class.java)
            .apply { isAccessible = true }.invoke(model, result)
        settle()

        assertEquals(null, lock.biometricAuthenticator.prompt)
        assertTrue(lock.isFinishing)
    }

    /**
     * The setting asks for biometrics but the device cannot authenticate, so the lock screen turns
     * the stored flag off and the PIN pad unlocks alone.
     */
    @Test
    fun withoutBiometricHardwareThePinPadUnlocks() {
        runBlocking { privacy.storePrivacySetting(SettingsAction.SubmitPasscode("2468", true)) }
        biometrics(false)
        val lock = StartRunner.follow(StartRunner.startIntent(null)).last()
        assertTrue(lock.toString(), lock is PinCodeLockActivity)
        settle()
        // Checked after settle, since the flag is written asynchronously after the lock screen
        // starts.
        assertFalse((privacy.getPrivacySetting() as PrivacySetting.Enable).biometricEnabled)

        enter(lock, "2468")
        assertTrue(lock.isFinishing)
    }

    /**
     * Switches canAuthenticate on Robolectric's BiometricManager shadow; forcedSetup and
     * withoutBiometricHardwareThePinPadUnlocks call it before the start whose screens they check.
     */
    private fun biometrics(available: Boolean) =
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(available)
}
