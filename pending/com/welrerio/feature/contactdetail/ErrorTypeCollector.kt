package com.welrerio.feature.contactdetail

import androidx.appcompat.app.AlertDialog
import com.welrerio.R
import contactevent.ErrorType
import kotlinx.coroutines.flow.FlowCollector

class ErrorTypeCollector(private val activity: ContactDetailActivity) : FlowCollector<ErrorType> {
    /**
     * Each emitted error opens a new dialog. Back and outside taps cannot close it, so only the OK
     * button does.
     */
    override suspend fun emit(value: ErrorType) {
        AlertDialog.Builder(activity)
            .setMessage(
                when (value) {
                    ErrorType.ErrorMessage -> R.string.common_error_dialog_message_unknown
                    ErrorType.NetworkAndApiError -> R.string.common_error_message_network_and_api
                }
            )
            .setPositiveButton(R.string.common_ok_text, DialogDismissListener)
            .setCancelable(false)
            .show()
    }
}
