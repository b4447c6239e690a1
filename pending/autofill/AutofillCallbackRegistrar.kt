/*
 * One shared autofill callback object that attaches itself to, and detaches itself from, the
 * AutofillManager held by a controller.
 */
package autofill

import android.view.autofill.AutofillManager

object AutofillCallbackRegistrar : AutofillManager.AutofillCallback() {

    fun register(
        controller: AutofillController
    ) {
        // Every controller registers this same instance.
        controller.autofillManager.registerCallback(this)
    }

    fun unregister(
        controller: AutofillController
    ) {
        controller.autofillManager.unregisterCallback(this)
    }
}
