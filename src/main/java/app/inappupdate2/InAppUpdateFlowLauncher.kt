/*
 * Starts the update flow for an Activity and request code. When the creator's update info task
 * succeeds, its success listener passes the result on to a PendingIntentRetry. That
 * PendingIntentRetry is built from the data source, the activity and the request code.
 */
package app.inappupdate2

import android.app.Activity
import app.handlers.CapturedTelvaViaPreviewSubcomponent
import app.inappupdate.PendingIntentRetry

internal class InAppUpdateFlowLauncher(
    private val inAppUpdateActionCreator: InAppUpdateActionCreator
) : (Activity, Int) -> Unit {
    override fun invoke(activity: Activity, requestCode: Int) {
        val inAppUpdateManager = inAppUpdateActionCreator.inAppUpdateStore.source.appUpdateInfo
        val pendingIntentProvider = inAppUpdateActionCreator.inAppUpdateStore
        val consumer = PendingIntentRetry(pendingIntentProvider, activity, requestCode)
        val onSuccessListener = CapturedTelvaViaPreviewSubcomponent(8, consumer)
        inAppUpdateManager.addOnSuccessListener(onSuccessListener)
    }
}
