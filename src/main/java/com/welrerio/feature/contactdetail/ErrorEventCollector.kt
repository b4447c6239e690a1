/*
 * Turns API error effects into feedback on the contact detail screen. Four effect kinds show a
 * short toast with an error text. Navigate opens an OK-only dialog with the too-many-requests
 * text.
 */
package com.welrerio.feature.contactdetail

import com.welrerio.R
import app.ui.common.MessageDialogFragment
import kotlinx.coroutines.flow.FlowCollector
import app.contactmessage.state.ContactMessageEffect
import toast.util.Toaster
import android.widget.Toast

/**
 * API error時のエラーイベントコレクタ
 */
class ErrorEventCollector(
    private val activity: ContactDetailActivity,
) : FlowCollector<ContactMessageEffect> {

    override suspend fun emit(value: ContactMessageEffect) {
        when (value) {
            // Close and Idle both show the unknown-error text, Dismiss shows the HTTP-unavailable
            // text, and Refresh shows the network-error text.
            ContactMessageEffect.Close -> {
                Toaster.showText(
                    activity,
                    R.string.error_api_unknown_error_text,
                    Toast.LENGTH_SHORT
                )
            }
            ContactMessageEffect.Dismiss -> {
                Toaster.showText(
                    activity,
                    R.string.error_http_unavailable_error_text,
                    Toast.LENGTH_SHORT
                )
            }
            ContactMessageEffect.Idle -> {
                Toaster.showText(
                    activity,
                    R.string.error_api_unknown_error_text,
                    Toast.LENGTH_SHORT
                )
            }
            ContactMessageEffect.Refresh -> {
                Toaster.showText(
                    activity,
                    R.string.error_api_network_error_text,
                    Toast.LENGTH_SHORT
                )
            }
            ContactMessageEffect.Navigate -> {
                // The dialog is shown through the activity's supportFragmentManager as a fragment.
                // Only its message is set, so it keeps the factory's single OK button.
                MessageDialogFragment.Factory.createOk()
                    .apply {
                        setMessageId(R.string.message_reaction_too_many_requests_dialog_description_text)
                    }
                    .showIn(activity.supportFragmentManager)
            }
        }
    }
}
