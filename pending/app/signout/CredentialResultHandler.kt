/*
 * Handles a finished credential-request task: when it succeeded with a non-null response, the
 * returned credential is deleted through the flow's smart lock client.
 */
package app.signout

import smartlock.SmartLockAction
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse as CredentialResponse
import com.google.android.gms.tasks.Task

class CredentialResultHandler(
    val flow: SignOutFlow,
    val isForced: Boolean
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        val task = p1 as Task<*>
        if (task.isSuccessful) {
            val response = task.result as CredentialResponse?
            if (response != null) {
                val credential = response.credential!!
                val action = SmartLockAction.UseCredentialAction(credential)
                flow.smartLockClient.deleteCredential(action)
            }
        }
        // Runs on failure and on a null response too, so sign-out never depends on credential
        // cleanup.
        flow.signOut(isForced)
        return Unit
    }
}
