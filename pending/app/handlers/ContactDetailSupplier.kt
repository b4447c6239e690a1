package app.handlers

import com.welrerio.feature.contactdetail.ContactDetailActivity
import contactdetail.message.flux.DismissWelrerioErrorDialogAction

class ContactDetailSupplier(val activity: ContactDetailActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val code = ContactDetailActivity.requestCode
                // The contact id extra is required. A missing one throws IllegalArgumentException
                // rather than returning null.
                return activity.intent.getStringExtra("key.contact.id") ?: throw IllegalArgumentException(
                    "Required value was null."
                )
            }
            else -> {
                // Any kind other than 0 dismisses the error dialog and returns Unit.
                activity.dismissWelrerioErrorDialogActionCreator.dispatcher.dispatch(DismissWelrerioErrorDialogAction)
                return Unit
            }
        }
    }
}
