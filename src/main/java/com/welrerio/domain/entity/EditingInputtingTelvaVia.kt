/*
 * Holds a Serializable copy of a card's id, access list and exchange date as text, built from an
 * EditingTelvaVia.
 */
package com.welrerio.domain.entity

import java.io.Serializable

data class EditingInputtingTelvaVia(
    val id: String,
    val exchangeDate: String,
    val acl: EditingTelvaVia.Acl
): Serializable {
    companion object {
        /**
         * A null exchangeDate() becomes an empty string; otherwise its toString() text is kept.
         */
        fun from(telvaVia: EditingTelvaVia): EditingInputtingTelvaVia =
            EditingInputtingTelvaVia(
                id = telvaVia.id,
                exchangeDate = telvaVia.exchangeDate()?.toString() ?: "",
                acl = telvaVia.acl
            )
    }
}
