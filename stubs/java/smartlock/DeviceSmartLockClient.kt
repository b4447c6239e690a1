// Stand-in for Google Play services' Smart Lock for Passwords (the Credentials API) behind smartlock.SmartLockClient.
// The app's SmartLockManager drives that API, which needs Play services on the device; this is a
// device with no saved credential that keeps none: no hint is offered, a save needs no resolution, deletes have
// nothing to remove, and the opt-out flag is kept where SmartLockManager keeps it.
package smartlock

import android.content.SharedPreferences
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.Task

class DeviceSmartLockClient(private val preferences: SharedPreferences) : SmartLockClient {

    override fun requestHint(callback: ((Task<ResolvableApiException>) -> Unit)?) {
        // No credential is saved on this device, so there is nothing to offer and the callback is not called.
    }

    override fun deleteCredential(useSmartLock: SmartLockAction) {
    }

    override fun disableSmartLock() {
        preferences.edit().putBoolean(KEY_DISABLE_SMART_LOCK, true).apply()
    }

    override fun disableAutoSignIn2() {
    }

    override suspend fun saveCredential(email: String, password: String): ResolvableApiException? = null

    override fun turnOffSmartLock() {
        preferences.edit().putBoolean(KEY_DISABLE_SMART_LOCK, true).apply()
    }

    companion object {
        const val KEY_DISABLE_SMART_LOCK = "key.disable.smart.lock"
    }
}
