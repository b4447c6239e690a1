package app.di4

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.privacy.pincode.PinCodeAuthMode
import com.welrerio.R
import com.welrerio.WelrerioApplication
import com.welrerio.domain.constant.DateType
import com.welrerio.domain.entity.AccessToken
import com.welrerio.domain.entity.ApiDate
import com.welrerio.feature.privacysetting.ForcePasscodeSettingActivity
import com.welrerio.feature.privacysetting.PinCodeLockActivity
import com.welrerio.start.StartRunner
import data.local.AccessTokenPreferences
import data.local.TestAndroidKeyStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import passcode.AccountSettingSubcomponent.Four
import passcode.AccountSettingSubcomponent.One
import passcode.AccountSettingSubcomponent.Three
import passcode.AccountSettingSubcomponent.Two
import passcode.Passcode
import passcode.SettingsAction
import java.util.Date

/**
 * The app-wide passcode lock as the object graph registers it for the application: after each
 * activity start of a signed-in user it opens the lock screen (passcode set) or the forced
 * passcode setup (the company forces one and none is set).
 */
@RunWith(RobolectricTestRunner::class)
class PasscodeLockMonitorTest {

    private val app = ApplicationProvider.getApplicationContext<WelrerioApplication>()
    private val preferences = PreferenceManager.getDefaultSharedPreferences(app)
    private val component get() = app.generatedComponent() as AppComponent

    @Before
    fun setUp() {
        TestAndroidKeyStore.install()
        TestAndroidKeyStore.clear()
        preferences.edit().clear().commit()
    }

    private fun signIn() {
        AccessTokenPreferences(preferences).saveAccessToken(AccessToken("token-1"))
        component.accountRepositoryProvider.get().saveLastLoginTime(ApiDate(Date(), DateType.DateTimeWithZone))
    }

    private fun setPasscode() = runBlocking {
        component.privacySettingLocalDataSourceProvider.get().storePrivacySetting(SettingsAction.SubmitPasscode("1234", false))
    }

    private fun startedAfterStart(): Intent? {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun signedInUserWithAPasscodeIsStoppedAtTheLockScreenUntilTheyEnterIt() {
        signIn()
        setPasscode()

        val route = StartRunner.follow(StartRunner.startIntent("com.welrerio.feature.main.MainActivity"))

        val lock = route.filterIsInstance<PinCodeLockActivity>().single()
        assertTrue(component.passcodeLockProvider.get().isLocked())

        // The passcode is checked off the main thread: the screen closes once it is accepted.
        lock.presenter.onInputFinished(Passcode(One, Two, Three, Four))
        val deadline = System.currentTimeMillis() + 20_000
        while (!lock.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.yield()
        }
        assertTrue(lock.isFinishing)
        assertFalse(component.passcodeLockProvider.get().isLocked())
    }

    @Test
    fun lockScreenAsksForThePasscodeOnlyForASignedInUser() {
        setPasscode()
        assertNull(startedAfterStart())

        signIn()
        val lock = startedAfterStart()
        assertEquals(PinCodeLockActivity::class.java.name, lock?.component?.className)
        // The lock screen asks for the stored passcode (not for a new one).
        val mode = lock!!.getSerializableExtra("key.input.mode") as PinCodeAuthMode
        assertEquals(R.string.pin_code_input_authenticate_title_text, mode.titleResId)
    }

    @Test
    fun forcedPasscodeWithoutOneOpensTheSetupAndNothingWithoutForce() {
        signIn()
        assertNull(startedAfterStart())

        preferences.edit().putBoolean("key.privacy.setting.force.passcode.enabled", true).commit()
        assertEquals(ForcePasscodeSettingActivity::class.java.name, startedAfterStart()?.component?.className)
    }
}
