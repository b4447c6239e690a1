package smartlock

import com.google.android.gms.common.api.ResolvableApiException as b_2
import com.google.android.gms.tasks.Task as h_2

/**
 * Contract for credential hints, saves, deletes and the local opt-out flag.
 */
interface SmartLockClient {

    fun requestHint(callback: ((h_2<b_2>) -> Unit)?)

    fun deleteCredential(useSmartLock: SmartLockAction)
    fun disableSmartLock()

    fun disableAutoSignIn2()

    suspend fun saveCredential(email: String, password: String): b_2?

    fun turnOffSmartLock()

}
