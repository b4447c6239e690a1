/*
 * One device call log entry, flagging calls whose number came through without digits.
 */
package com.welrerio.domain.entity

import telephone.TelephoneDigits

import java.util.Date

data class DeviceCallLog(
    val id: Long,
    val incomingCallPhoneNumber: TelephoneDigits,
    val name: String,
    val type: Int,
    val date: Date,
) {
    /**
     * Computed once at construction and left out of equals, since it is declared outside the
     * constructor.
     */
    val isWithheldCall : Boolean = incomingCallPhoneNumber.digits.isEmpty()
}
