package contactdetail.message.flux

import androidx.annotation.StringRes

/** A one-off message of the contact's message thread list; [messageResId] is the toast the screen shows. */
data class ContactMessageThreadListEvent(@StringRes val messageResId: Int)
