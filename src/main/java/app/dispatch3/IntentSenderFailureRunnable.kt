/*
 * Reports a failed IntentSender launch through dispatchResult. The request code gets result code
 * 0, which is RESULT_CANCELED, with an Intent whose action and extra carry the
 * SendIntentException.
 */
package app.dispatch3

import android.content.Intent
import android.content.IntentSender
import androidx.activity.result.ActivityResultRegistry

class IntentSenderFailureRunnable(
    val registry: ActivityResultRegistry,
    val requestCode: Int,
    val exception: IntentSender.SendIntentException,
) : Runnable {

    override fun run() {
        registry.dispatchResult(
            requestCode,
            0,
            Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception),
        )
    }
}
