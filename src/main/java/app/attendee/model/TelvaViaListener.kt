package app.attendee.model

import app.model.contact.ExternalAttendeeBizCardItem

/**
 * Callbacks from business card rows: select a card, tap a selected card, and close.
 */
interface TelvaViaListener {

    fun onDismiss()

    fun onTelvaViaSelected(obvaTecTelvaViaItem: ExternalAttendeeBizCardItem)

    fun onSelectedTelvaViaClicked(obvaTecTelvaViaItem: ExternalAttendeeBizCardItem)
}
