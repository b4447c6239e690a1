/*
 * Drives PinCodePresenter against a real PrivacySettingLocalDataSource and records everything it
 * tells the view. setUp wires the presenter with a fresh keystore, shared preferences, an account
 * repository and trackers. Each test then calls onStart with a mode and feeds passcodes to the
 * presenter. The lock-screen tests first store "1234" and wait through check, because the answer
 * comes only after off-thread work. The setting test uses enter, which only advances the main
 * looper, and RecordingView keeps calls and input modes in order so whole sequences can be
 * asserted.
 */
package app.privacy.pincode

import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import api.AccountsApi
import api.testRetrofit
import app.account.AccountRepository
import app.analytics.event.ActionDispatcher
import app.analytics.event.CrashlyticsTracker
import app.analytics.event.MixpanelTracker
import app.biometric.BiometricAuthenticator
import com.mixpanel.android.mpmetrics.MixpanelAPI
import dagger.Lazy
import data.local.AccessTokenPreferences
import data.local.AccountLocalDataSource
import data.local.PrivacySettingLocalDataSource
import data.local.TestAndroidKeyStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import passcode.PasscodeKey.Four
import passcode.PasscodeKey.One
import passcode.PasscodeKey.Three
import passcode.PasscodeKey.Two
import passcode.ItemSection
import passcode.PBKDF2PasswordDigest
import passcode.Passcode
import passcode.SettingsAction
import java.time.Duration

/**
 * PIN checking on the lock screen (a right PIN unlocks, three wrong ones in a row sign out) and
 * PIN setting (entry, then the same PIN again, else start over).
 */
@RunWith(RobolectricTestRunner::class)
class PinCodePresenterTest {

    /**
     * Logs each view callback as a string in call order and each input mode in a separate list, so
     * a test can compare whole sequences; progress calls are not logged.
     */
    private class RecordingView : PinCodeView {
        val calls = mutableListOf<String>()
        val modes = mutableListOf<PinCodeInputMode>()
        override fun showTooManyAttempts() { calls += "tooMany" }
        override fun showPinMismatch() { calls += "mismatch" }
        override fun onPinConfirmed(passcode: String) { calls += "confirmed:$passcode" }
        override fun onPinCorrect() { calls += "correct" }
        override fun showBiometricUnavailable() { calls += "biometric" }
        override fun showBiometricPrompt() { calls += "biometricAlert" }
        override fun showProgress() {}
        override fun hideProgress() {}
        override fun setInputMode(mode: PinCodeInputMode) { modes += mode }
        override fun close() { calls += "close" }
        override fun showError() { calls += "error" }
    }

    /**
     * right matches the "1234" stored by the lock-screen tests and the "confirmed:1234" reported
     * when setting a PIN; wrong is the same keys reversed.
     */
    private val right = Passcode(One, Two, Three, Four)
    private val wrong = Passcode(Four, Three, Two, One)
    private val view = RecordingView()
    private lateinit var source: PrivacySettingLocalDataSource
    private lateinit var presenter: PinCodePresenter

    @Before
    fun setUp() {
        // The keystore is installed and emptied before each test, so no key left by an earlier
        // test affects the stored digest.
        TestAndroidKeyStore.install()
        TestAndroidKeyStore.clear()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = context.getSharedPreferences("privacy", Context.MODE_PRIVATE)
        source = PrivacySettingLocalDataSource(prefs, prefs, PBKDF2PasswordDigest(ItemSection()))
        val accounts = AccountRepository(
            AccessTokenPreferences(prefs),
            AccountLocalDataSource(prefs),
            testRetrofit(null).create(AccountsApi::class.java),
        )
        val mixpanel = MixpanelTracker(MixpanelAPI.getInstance(context, "test-project", false))
        presenter = PinCodePresenter(
            view,
            source,
            ActionDispatcher(Lazy { mixpanel }, Lazy { CrashlyticsTracker() }, accounts),
            CoroutineScope(Dispatchers.Main),
            BiometricAuthenticator(BiometricAuthenticator.HostKind.FragmentKind(Fragment())),
        )
    }

    /**
     * Advances the main looper's clock by 250 ms and runs whatever falls due; the setting test
     * relies on the presenter's reply arriving within that window.
     */
    private fun enter(passcode: Passcode) {
        presenter.onInputFinished(passcode)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
    }

    /** The hash is checked off the main thread: wait until the view hears the answer. */
    private fun check(passcode: Passcode) {
        val before = view.calls.size
        presenter.onInputFinished(passcode)
        // Polls until the view has logged at least one new call or 20 seconds pass; idle runs the
        // presenter's posted main-thread work, and the sleep leaves time for the background check.
        // After the third wrong PIN, the test expects mismatch, tooMany and close all to be logged
        // by the time the first change is seen.
        val deadline = System.currentTimeMillis() + 20_000
        while (view.calls.size == before && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun authMode() = PinCodeAuthMode(
        com.welrerio.R.string.pin_code_input_authenticate_title_text,
        com.welrerio.R.string.pin_code_input_authenticate_description_onerror_text,
        false,
    )

    @Test
    fun theStoredPinUnlocksAfterAWrongOne() {
        // The PIN is stored before onStart, because onStart in this mode throws
        // IllegalStateException when nothing is stored.
        runBlocking { source.storePrivacySetting(SettingsAction.SubmitPasscode("1234", false)) }
        presenter.onStart(authMode())

        check(wrong)
        assertEquals(listOf("mismatch"), view.calls)
        // After one wrong PIN the view gets an error state whose errorCode counts the misses so
        // far, here 1, with no back button.
        val error = view.modes.last() as PinCodeErrorState
        assertEquals(1, error.errorCode)
        assertEquals(false, error.showBackButton)

        check(right)
        assertEquals(listOf("mismatch", "correct"), view.calls)
    }

    @Test
    fun threeWrongPinsInARowSignOut() {
        runBlocking { source.storePrivacySetting(SettingsAction.SubmitPasscode("1234", false)) }
        presenter.onStart(authMode())

        check(wrong)
        check(wrong)
        // Two misses in a row give errorCode 2; the third adds a third mismatch followed by
        // tooMany and close.
        assertEquals(2, (view.modes.last() as PinCodeErrorState).errorCode)
        check(wrong)
        assertEquals(listOf("mismatch", "mismatch", "mismatch", "tooMany", "close"), view.calls)
    }

    @Test(expected = IllegalStateException::class)
    fun checkingAPinWithNoPasscodeSetFails() {
        presenter.onStart(authMode())
    }

    @Test
    fun aNewPinIsConfirmedByTheSameEntryAndADifferentOneStartsOver() {
        presenter.onStart(PinCodeEntryMode.defaultMode)

        enter(right)
        // The first full entry only moves the view to confirm mode and reports nothing.
        assertTrue(view.modes.last() is PinCodeConfirmMode)
        enter(wrong)
        assertEquals(listOf("mismatch"), view.calls)
        // A confirmation that differs reports a mismatch and resets the mode to the default entry
        // state, so the next entry starts a fresh PIN.
        assertEquals(PinCodeEntryState.defaultState, view.modes.last())

        enter(right)
        enter(right)
        // The same PIN entered twice is reported once as confirmed, with its digits as a string.
        assertEquals(listOf("mismatch", "confirmed:1234"), view.calls)
    }
}
