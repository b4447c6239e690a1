/*
 * Wraps a Compose view with its AutofillManager and opts the view into autofill at construction.
 */
package autofill

import android.view.View
import android.view.autofill.AutofillManager
import androidx.compose.ui.platform.AndroidComposeView

class AutofillController(
    val composeView: AndroidComposeView,
    val listener: BulkResignedNotificationModel,
) : CandidateMapper {

    /**
     * Resolved once at construction; a missing service throws IllegalStateException.
     */
    val autofillManager: AutofillManager =
        composeView.context.getSystemService(AutofillManager::class.java)
            ?: error("Autofill service could not be located.")

    init {
        composeView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
    }
}
