package app.attendee.model

import app.model.contact.ExternalAttendeeBizCardItem

/**
 * Callbacks from business card rows: select, open details and close.
 */
interface TelvaViaListener {

    fun onCloseClicked()

    fun onTelvaViaClicked(telvaVia: ExternalAttendeeBizCardItem)

    fun onTelvaViaDetailClicked(telvaVia: ExternalAttendeeBizCardItem)
}
