/*
 * Reads and writes the app's passcode lock setting in SharedPreferences. getPrivacySetting turns
 * the enabled flag, stored passcode hash and biometric flag into an Enable or Disable value.
 * getLockState builds on that value and the force-passcode flag to choose a lock state.
 * storePrivacySetting writes the keys that getPrivacySetting reads, hashing each new passcode with
 * the PBKDF2 digest first. Reader and writer repeat the same key strings, so renaming a key on one
 * side breaks the other.
 */
package data.local

import android.content.SharedPreferences
import androidx.core.content.edit
import app.navigation2.LockState
import app.location.getBooleanPref as getBooleanValue
import app.location.putBooleanPref as storeBoolean
import app.location.putStringPref as storeString
import com.welrerio.domain.entity.PrivacySetting
import passcode.HashedPasscode
import passcode.PBKDF2PasswordDigest
import passcode.PasswordHash
import passcode.SettingsAction

class PrivacySettingLocalDataSource(
    val appPreferences: SharedPreferences,
    // Only checked, not kept: the privacy setting lives in appPreferences.
    encPreferences: SharedPreferences,
    private val passcodeHasher: PBKDF2PasswordDigest,
) {
    /**
     * The companion flag is shared by every instance in the process, not stored in preferences.
     */
    companion object {
        /** Set when the user leaves the forced passcode setting through "forgot passcode". */
        @JvmStatic
        var forgotPasscode: Boolean = false
    }

    fun getPrivacySetting(): PrivacySetting {
        val isEnabled =
            appPreferences.getBooleanValue("key.privacy.setting.enabled")
        return if (isEnabled) {
            // Throws IllegalArgumentException if the enabled flag is set but no hash is stored.
            // SubmitPasscode avoids this by writing both in one edit.
            val hashedPasscode = requireNotNull(
                appPreferences.getString(
                    "key.privacy.setting.pass.code.hashed",
                    null,
                ),
            )
            PrivacySetting.Enable(
                verifier = HashedPasscode(
                    hash = PasswordHash(hashedPasscode),
                    digest = passcodeHasher,
                ),
                biometricEnabled = appPreferences.getBoolean(
                    "key.privacy.setting.finger.print.auth.enabled",
                    false,
                ),
            )
        } else {
            PrivacySetting.Disable
        }
    }

    fun getLockState(): LockState {
        val privacySetting = getPrivacySetting()
        val currentSetting = getPrivacySetting()
        val isPrivacySettingEnabled = currentSetting.isEnabled
        val enableForcePasscodePrivacy =
            appPreferences.getBooleanValue("key.privacy.setting.force.passcode.enabled")
        val forcePasscodePrivacy: Boolean =
            !isPrivacySettingEnabled && enableForcePasscodePrivacy
        val unForcePasscodePrivacy: Boolean =
            enableForcePasscodePrivacy && isPrivacySettingEnabled

        // Force mode wins only while no passcode is set. For example, force true with the setting
        // disabled gives FORCE_PASSCODE_LOCK_SETTING, but force true with a passcode set falls
        // through to PASSCODE_LOCK.
        return if (forcePasscodePrivacy) {
            LockState.FORCE_PASSCODE_LOCK_SETTING
        } else if (privacySetting.isEnabled) {
            LockState.PASSCODE_LOCK
        } else {
            LockState.NONE
        }
    }

    suspend fun storePrivacySetting(settingsAction: SettingsAction) {
        when (settingsAction) {
            is SettingsAction.SubmitPasscode -> {
                // A single edit block applies the flag, hash and biometric choice together.
                appPreferences.edit {
                    putBoolean("key.privacy.setting.enabled", true)
                    // Only the hash is written, and getPrivacySetting later wraps it in a
                    // HashedPasscode verifier.
                    putString(
                        "key.privacy.setting.pass.code.hashed",
                        passcodeHasher.convertToHash(settingsAction.passcode),
                    )
                    putBoolean(
                        "key.privacy.setting.finger.print.auth.enabled",
                        settingsAction.biometric,
                    )
                }
            }

            is SettingsAction.Cancel -> {
                appPreferences.edit {
                    // Removes all three keys, so no stale hash or biometric choice is left behind.
                    remove("key.privacy.setting.enabled")
                    remove("key.privacy.setting.pass.code.hashed")
                    remove("key.privacy.setting.finger.print.auth.enabled")
                }
            }

            is SettingsAction.ChangeBiometricEnabled -> {
                // Changes only the biometric flag and leaves the enabled flag and hash as they
                // are.
                appPreferences.storeBoolean(
                    "key.privacy.setting.finger.print.auth.enabled",
                    settingsAction.enabled,
                )
            }

            is SettingsAction.ChangePasscode -> {
                // Replaces only the hash, so the enabled flag must already be set for
                // getPrivacySetting to read it.
                appPreferences.storeString(
                    "key.privacy.setting.pass.code.hashed",
                    passcodeHasher.convertToHash(settingsAction.passcode),
                )
            }
        }
    }
}
