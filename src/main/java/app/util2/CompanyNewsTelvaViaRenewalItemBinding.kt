package app.util2

import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.entity.TelvaViaId

/** The user's current card as a virtual card candidate: its id and how far its digitization is. */
data class CompanyNewsTelvaViaRenewalItemBinding(
    val telvaViaId: TelvaViaId,
    val telvaViaEntryStatus: TelvaViaEntryStatus,
)
