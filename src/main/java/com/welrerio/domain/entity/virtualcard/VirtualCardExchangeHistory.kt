/*
 * Describes one exchange history entry: an optional counterpart person plus optional incoming and
 * outgoing records. Moshi @Json names map prefixed JSON keys onto the shared id and dateTime
 * properties. Person keeps its raw strings private and builds wrapped ids and a Name on each read.
 */
package com.welrerio.domain.entity.virtualcard

import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.Name
import com.welrerio.domain.entity.PersonId
import com.squareup.moshi.Json
import java.util.Date

data class VirtualCardExchangeHistory(
    val person: Person?,
    val incomingHistory: ExchangeWithPerson.Incoming?,
    val outgoingHistory: ExchangeWithPerson.Outgoing?,
) {
    /**
     * Lets callers read id and dateTime without knowing the direction; only Incoming adds
     * canSendBack.
     */
    sealed class ExchangeWithPerson {
        abstract val id: String
        abstract val dateTime: Date

        data class Incoming(
            @Json(name = "incomingHistoryId") override val id: String,
            @Json(name = "incomingDateTime") override val dateTime: Date,
            val canSendBack: Boolean,
        ) : ExchangeWithPerson()

        data class Outgoing(
            @Json(name = "outgoingHistoryId") override val id: String,
            @Json(name = "outgoingDateTime") override val dateTime: Date,
        ) : ExchangeWithPerson()
    }

    data class Person(
        @Json(name = "personId")
        private val _personId: String?,
        @Json(name = "telvaViaId")
        private val _telvaViaId: String?,
        private val lastName: String?,
        private val firstName: String?,
        val companyName: String?,
        val isDigitized: Boolean
    ) {
        /**
         * A null raw id gives null; otherwise a new wrapper is built on every access.
         */
        val personId: PersonId?          get() = _personId?.let { PersonId(it) }
        val telvaViaId: TelvaViaId?         get() = _telvaViaId?.let { TelvaViaId(it) }
        /**
         * Never null, even when both name parts are null.
         */
        val name: Name               get() = Name(firstName, lastName)
    }
}
