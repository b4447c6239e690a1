/*
 * Checks PrivacySettingLocalDataSource in several flows: setting a passcode through the two-entry
 * PasscodeState flow, verifying it, changing it and its biometric flag, cancelling, and how the
 * force flag affects the lock state. setUp empties the key store and the preferences before each
 * test, so no key or stored digest carries over. The same preferences file is passed for both
 * preference arguments of the source, so the tests can read its keys directly.
 */
package data.local

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.navigation2.LockState
import com.welrerio.domain.entity.PrivacySetting
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import passcode.PasscodeKey
import passcode.PasscodeKey.Four
import passcode.PasscodeKey.One
import passcode.PasscodeKey.Three
import passcode.PasscodeKey.Two
import passcode.ItemSection
import passcode.PBKDF2PasswordDigest
import passcode.Passcode
import passcode.PasscodeState
import passcode.SettingsAction

@RunWith(RobolectricTestRunner::class)
class PrivacySettingLocalDataSourceTest {

    private val prefs = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("privacy", Context.MODE_PRIVATE)
    private lateinit var source: PrivacySettingLocalDataSource

    @Before
    fun setUp() {
        // Robolectric has no AndroidKeyStore, so the test provider is registered, and its keys
        // dropped, before the source is built.
        TestAndroidKeyStore.install()
        TestAndroidKeyStore.clear()
        // commit() writes synchronously, so the source built next starts from empty preferences.
        prefs.edit().clear().commit()
        source = PrivacySettingLocalDataSource(prefs, prefs, PBKDF2PasswordDigest(ItemSection()))
    }

    private fun pin(vararg digits: PasscodeKey) = Passcode(*digits)

    /**
     * Casts the current setting to Enable. The cast throws, and so fails the test, if no passcode
     * is stored.
     */
    private fun enabled() = source.getPrivacySetting() as PrivacySetting.Enable

    @Test
    fun pinSetThroughEntryAndConfirmationUnlocksAndAWrongPinIsRefused() = runBlocking {
        // A fresh store with no passcode and no force flag reports no lock.
        assertEquals(LockState.NONE, source.getLockState())

        // The forced-setup flow: a first entry, then the same passcode again.
        val done = PasscodeState.Empty.next(pin(One, Two, Three, Four)).next(pin(One, Two, Three, Four))
        val confirmed = (done as PasscodeState.Done).confirmedPasscode
        // joinDigits turns the confirmed keys into the digit string that SubmitPasscode takes. The
        // false argument leaves biometrics off, as checked below.
        source.storePrivacySetting(SettingsAction.SubmitPasscode(Passcode.joinDigits(confirmed.digits), false))

        assertEquals(LockState.PASSCODE_LOCK, source.getLockState())
        // Stored as a salted digest, never as the digits (a digest may hold "1234" by chance, so compare whole).
        assertFalse(prefs.getString("key.privacy.setting.pass.code.hashed", null) in listOf(null, "1234"))
        assertTrue(enabled().verify(pin(One, Two, Three, Four)))
        assertFalse(enabled().verify(pin(Four, Three, Two, One)))
        assertFalse(enabled().biometricEnabled)
    }

    @Test
    fun aSecondEntryThatDiffersStartsOver() {
        val mismatch = PasscodeState.Empty.next(pin(One, Two, Three, Four)).next(pin(One, Two, Three, Three))
        assertEquals(PasscodeState.Mismatch, mismatch)
        // After a mismatch, the next entry is treated as a new first entry, so the passcode must
        // be entered and confirmed again.
        assertTrue(mismatch.next(pin(Two, Two, Two, Two)) is PasscodeState.FirstEntry)
    }

    @Test
    fun changingThePasscodeKeepsTheFlagsAndCancelClearsEverything() = runBlocking {
        source.storePrivacySetting(SettingsAction.SubmitPasscode("1234", true))
        // ChangePasscode replaces the stored digest but keeps the biometric flag that
        // SubmitPasscode set to true.
        source.storePrivacySetting(SettingsAction.ChangePasscode("4321"))

        assertTrue(enabled().biometricEnabled)
        assertFalse(enabled().verify(pin(One, Two, Three, Four)))
        assertTrue(enabled().verify(pin(Four, Three, Two, One)))

        source.storePrivacySetting(SettingsAction.ChangeBiometricEnabled(false))
        assertFalse(enabled().biometricEnabled)

        source.storePrivacySetting(SettingsAction.Cancel)
        assertEquals(PrivacySetting.Disable, source.getPrivacySetting())
        // Cancel also removes the stored digest key from the preferences file.
        assertFalse(prefs.contains("key.privacy.setting.pass.code.hashed"))
    }

    @Test
    fun theForceFlagAsksForSetupOnlyWhileNoPasscodeIsSet() = runBlocking {
        // The force flag is written directly while no passcode is stored, so the lock state asks
        // for passcode setup.
        prefs.edit().putBoolean("key.privacy.setting.force.passcode.enabled", true).commit()
        assertEquals(LockState.FORCE_PASSCODE_LOCK_SETTING, source.getLockState())

        source.storePrivacySetting(SettingsAction.SubmitPasscode("0000", false))
        // Once a passcode exists, the force flag no longer changes the state, which is now a
        // normal passcode lock.
        assertEquals(LockState.PASSCODE_LOCK, source.getLockState())
    }
}
