package app.telvavia.view

import com.welrerio.domain.entity.TelvaViaOwner
import com.welrerio.domain.entity.Name

/**
 * Here memo is non-null, unlike the nullable memo in TelvaViaDetailViewProperty.
 */
data class OpenMemoDto(
    val personName: Name,
    val memo: String,
    val user: TelvaViaOwner,
)
