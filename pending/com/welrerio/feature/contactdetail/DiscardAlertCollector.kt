/*
 * Reacts to thread-selection changes on the contact detail screen: with no selection the screen
 * closes at once, and with a selection it first asks for confirmation in a dialog that cannot be
 * cancelled.
 */
package com.welrerio.feature.contactdetail

import androidx.appcompat.app.AlertDialog
import com.welrerio.R
import contactmessage.ThreadSelection
import kotlinx.coroutines.flow.FlowCollector
import app.handlers.ContactDetailClickListener

class DiscardAlertCollector(
    private val activity: ContactDetailActivity,
) : FlowCollector<ThreadSelection> {

    override suspend fun emit(value: ThreadSelection) {
        when (value) {
            is ThreadSelection.SelectionCleared -> {
                activity.finishScreen()
            }
            is ThreadSelection.SelectionMade -> {
                // OK passes the decision to ContactDetailClickListener, while Cancel has a null
                // listener and only closes the dialog; setCancelable(false) means back presses and
                // outside taps do not close it.
                AlertDialog.Builder(activity).apply {
                    setMessage(R.string.contact_detail_discard_alert_text)
                    setPositiveButton(R.string.common_ok_text, ContactDetailClickListener(activity))
                    setNegativeButton(R.string.common_cancel_text, null)
                    setCancelable(false)
                }.show()
            }
        }
    }
}
