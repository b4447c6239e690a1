package smartlock

import android.app.KeyguardManager
import android.content.SharedPreferences
import animation.LazyFactory
import app.callbacks.ActivityResultHandler
import app.contactedit2.DismissSelectDialogActionCreator
import com.google.android.gms.auth.api.credentials.Credential
import companydetails.flux.ConfirmInformationUtils
import continuations.ResumeListener
import gb.b_2
import gb.d_2
import kotlinx.coroutines.suspendCancellableCoroutine
import mb.e0_2
import nb.d0_2
import nb.n_2
import oc.h_2
import oc.i_2
import responses.ResponseConverter
import results.ResultConverter

class SmartLockManager(
    val clientHolder: DismissSelectDialogActionCreator,
    val conversationUploader: KeyguardManager,
    val visibilityItemUpdator: SharedPreferences,
    personContactUriCreator: LazyFactory,
    lazyFactory: ConfirmInformationUtils
) : SmartLockClient {

    override fun requestHint(callback: ((h_2<b_2>) -> Unit)?) {

        // Without a secure lock screen no hint is requested and the callback is never invoked.
        if (!conversationUploader.isDeviceSecure) {
            return
        }

        // The opt-out flag set by disableSmartLock or turnOffSmartLock also suppresses hints; a
        // missing key reads as false.
        val disableSmartLock = visibilityItemUpdator.getBoolean(KEY_DISABLE_SMART_LOCK, false)
        if (disableSmartLock) {
            return
        }

        val hintRequest = gb.a_2(4, true, emptyArray<String>(), null, null, false, null, null, false)
        val client: d_2 = clientHolder.wrapped
        val apiClient: e0_2 = client.h
        n_2.j(apiClient, "client must not be null")
        val requestCall = zb.h_2(apiClient, hintRequest)
        // 0 = read call
        apiClient.b.c(0, requestCall)
        val response = b_2()
        val converter = ResponseConverter(response)

        val taskCompletionSource =
            i_2<b_2>()

        requestCall.a(d0_2(requestCall, taskCompletionSource, converter))
        taskCompletionSource.a.b(ActivityResultHandler(7, callback))
    }

    override fun deleteCredential(useSmartLock: SmartLockAction) {
        // Only UseCredentialAction deletes anything; DisabledAction and any other subtype are
        // ignored.
        when (useSmartLock) {
            is SmartLockAction.UseCredentialAction -> {
                val credential = useSmartLock.credential
                val client: d_2 = clientHolder.wrapped
                val apiClient: e0_2 = client.h
                n_2.j(apiClient, "client must not be null")
                val deleteCall = zb.j_2(apiClient, credential)
                // 1 = write call
                apiClient.b.c(1, deleteCall)
                val converter = ResultConverter(11)
                val taskCompletionSource = i_2<Void>()
                // Nothing waits on this task, so the caller gets no completion or failure signal.
                deleteCall.a(d0_2(deleteCall, taskCompletionSource, converter))
            }
            else -> {
                //nop
            }

        }

    }

    override fun disableSmartLock() {
        // apply writes to disk in the background, but the next getBoolean sees true at once.
        visibilityItemUpdator.edit().putBoolean(KEY_DISABLE_SMART_LOCK, true)
            .apply()
    }

    /**
     * Like deleteCredential, this starts a write call and does not wait for its result.
     */
    override fun disableAutoSignIn2() {
        val client: d_2 = clientHolder.wrapped
        val apiClient: e0_2 = client.h
        n_2.j(apiClient, "client must not be null")
        val disableCall = zb.k_2(apiClient)
        apiClient.b.c(1, disableCall)
        val converter = ResultConverter(11)
        val taskCompletionSource = i_2<Void>()
        disableCall.a(d0_2(disableCall, taskCompletionSource, converter))
    }

    /**
     * Returns null without touching the client when the device is not secure or the opt-out flag
     * is set; otherwise suspends until the save task completes.
     */
    override suspend fun saveCredential(email: String, password: String): b_2? {
        if (!conversationUploader.isDeviceSecure) {
            return null
        }

        val disableSmartLock = visibilityItemUpdator.getBoolean(KEY_DISABLE_SMART_LOCK, false)
        if (disableSmartLock) {
            return null
        }

        // Only email and password are set; every other credential field is null.
        val credential =
            Credential(email, null, null, null, password, null, null, null)

        return suspendCancellableCoroutine { cancellableContinuation ->
            val client: d_2 = clientHolder.wrapped
            val apiClient: e0_2 = client.h
            n_2.j(apiClient, "client must not be null")
            val saveCall = zb.i_2(apiClient, credential)
            apiClient.b.c(1, saveCall)
            val converter = ResultConverter(11)
            val taskCompletionSource = i_2<Void>()
            saveCall.a(d0_2(saveCall, taskCompletionSource, converter))
            // ResumeListener resumes the coroutine when the save task completes.
            taskCompletionSource.a.b(ResumeListener(cancellableContinuation))
        }
    }

    /**
     * Sets the same flag as disableSmartLock, so both have the same effect.
     */
    override fun turnOffSmartLock() {
        visibilityItemUpdator.edit().putBoolean(KEY_DISABLE_SMART_LOCK, true)
            .apply()
    }

    companion object {
        /**
         * Renaming this key would drop opt-outs already stored under it.
         */
        const val KEY_DISABLE_SMART_LOCK = "key.disable.smart.lock"
    }

}
