package com.welrerio.legacy.presentation.userdetail

import app.userdetail.usecase.TelType

/**
 * Callbacks the user detail rows hand their taps to: a phone number, a long press on it, an email
 * address, and the detail row.
 */
interface UserDetailCallbacks {
    fun interface OnTelTextClickListener {
        fun onTelClick(phoneNumber: String, telType: TelType)
    }

    fun interface OnTelTextLongClickListener {
        fun onTelLongClick(phoneNumber: String, telType: TelType)
    }

    fun interface OnEmailTextClickListener {
        fun onEmailClick(email: String, companyName: String?, userName: String?)
    }

    interface OnDetailClickListener
}
