/*
 * Declares the credential operations: requesting a hint, saving and deleting credentials, and
 * switching Smart Lock or auto sign-in off; saving suspends.
 */
package smartlock

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.Task

interface SmartLockClient {

    fun requestHint(callback: ((Task<ResolvableApiException>) -> Unit)?)

    fun deleteCredential(useSmartLock: SmartLockAction)
    fun disableSmartLock()

    fun disableAutoSignIn2()

    suspend fun saveCredential(email: String, password: String): ResolvableApiException?

    fun turnOffSmartLock()

}
