/*
 * Puts a Play services CredentialsClient, cast from clientHolder.wrapped on each call, behind the
 * SmartLockClient operations. requestHint and saveCredential pass through the same two gates: a
 * secure keyguard and the KEY_DISABLE_SMART_LOCK preference. disableSmartLock and turnOffSmartLock
 * both set that preference to true, and nothing here sets it back. Deleting a credential and
 * disabling auto sign-in go straight to the client with no gate. A hint result reaches the caller
 * through a task listener, while a save suspends the coroutine until its task completes.
 */
package smartlock

import android.app.KeyguardManager
import android.content.SharedPreferences
import animation.LazyFactory
import app.contactedit2.DismissSelectDialogActionCreator
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import continuations.ResumeListener
import kotlinx.coroutines.suspendCancellableCoroutine

internal class SmartLockManager(
    val clientHolder: DismissSelectDialogActionCreator,
    val conversationUploader: KeyguardManager,
    val visibilityItemUpdator: SharedPreferences,
    personContactUriCreator: LazyFactory,
    // Unused here; its class is an R8-merged provider of several kinds (pending).
    lazyFactory: Any
) : SmartLockClient {

    override fun requestHint(callback: ((Task<ResolvableApiException>) -> Unit)?) {

        // A device without a secure lock screen sends no request, so the callback is never
        // invoked.
        if (!conversationUploader.isDeviceSecure) {
            return
        }

        // The default of false keeps Smart Lock on until one of the disable methods writes this
        // key.
        val disableSmartLock = visibilityItemUpdator.getBoolean(KEY_DISABLE_SMART_LOCK, false)
        if (disableSmartLock) {
            return
        }

        // The request asks only for password-based credentials.
        val hintRequest = CredentialRequest.Builder().setPasswordLoginSupported(true).build()
        val client: CredentialsClient = clientHolder.wrapped as CredentialsClient
        // A read call; its task completes with the request's response
        val requestTask = client.request(hintRequest)

        // The listener forwards the finished task unchanged; with a null callback the safe call
        // drops the result.
        @Suppress("UNCHECKED_CAST")
        (requestTask as Task<Any?>).addOnCompleteListener(OnCompleteListener { (callback as ((Any?) -> Any?)?)?.invoke(it) })
    }

    /**
     * Only UseCredentialAction carries a credential to delete; DisabledAction falls through to the
     * no-op branch.
     */
    override fun deleteCredential(useSmartLock: SmartLockAction) {
        when (useSmartLock) {
            is SmartLockAction.UseCredentialAction -> {
                val credential = useSmartLock.credential
                val client: CredentialsClient = clientHolder.wrapped as CredentialsClient
                // A write call. Nothing waits on this task, so the caller gets no completion or
                // failure signal.
                client.delete(credential)
            }
            else -> {
                //nop
            }

        }

    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so the
     * next gate check already reads true.
     */
    override fun disableSmartLock() {
        visibilityItemUpdator.edit().putBoolean(KEY_DISABLE_SMART_LOCK, true)
            .apply()
    }

    override fun disableAutoSignIn2() {
        val client: CredentialsClient = clientHolder.wrapped as CredentialsClient
        client.disableAutoSignIn()
    }

    /**
     * Returns null without touching the client when either gate blocks; otherwise the returned
     * value comes from ResumeListener once the save task completes.
     */
    override suspend fun saveCredential(email: String, password: String): ResolvableApiException? {
        if (!conversationUploader.isDeviceSecure) {
            return null
        }

        val disableSmartLock = visibilityItemUpdator.getBoolean(KEY_DISABLE_SMART_LOCK, false)
        if (disableSmartLock) {
            return null
        }

        val credential =
            Credential.Builder(email).setPassword(password).build()

        // The coroutine stays suspended until ResumeListener resumes the continuation from the
        // save task's completion.
        return suspendCancellableCoroutine { cancellableContinuation ->
            val client: CredentialsClient = clientHolder.wrapped as CredentialsClient
            val saveTask = client.save(credential)
            saveTask.addOnCompleteListener(ResumeListener(cancellableContinuation))
        }
    }

    /**
     * Writes the same key as disableSmartLock, so the two methods have the same effect.
     */
    override fun turnOffSmartLock() {
        visibilityItemUpdator.edit().putBoolean(KEY_DISABLE_SMART_LOCK, true)
            .apply()
    }

    companion object {
        /**
         * The one key shared by both gates and both disable methods; renaming it would silently
         * re-enable Smart Lock for stored preferences.
         */
        const val KEY_DISABLE_SMART_LOCK = "key.disable.smart.lock"
    }

}
