package app.telvavia.history

import com.welrerio.domain.entity.IncomingHistoryId
import com.welrerio.domain.entity.PersonId
import com.welrerio.domain.entity.TelvaViaId

/**
 * Host of the exchange history list: told when a received card is to be answered with the own
 * card, and when a row's person is to be opened.
 */
interface IncomingHistoryListener {
    fun onIncomingHistoryClick(incomingHistoryId: IncomingHistoryId)

    fun onTelvaViaPersonClick(onlineTelvaViaId: TelvaViaId?, personId: PersonId?)
}
