package app.telvavia.payload

import com.welrerio.domain.entity.TelvaVia

/**
 * The state of one card row: the card it shows.
 */
data class TelvaViaItemPayload(val telvaVia: TelvaVia)
