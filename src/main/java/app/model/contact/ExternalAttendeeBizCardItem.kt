package app.model.contact

import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.entity.Name
import java.io.Serializable

/**
 * 社外の参加者として選んだ名刺
 */
data class ExternalAttendeeBizCardItem(
    val telvaViaId: String,
    val personId: String?,
    val name: Name,
    val companyName: String?,
    val departmentName: String?,
    val title: String?,
    val entryStatus: TelvaViaEntryStatus,
    val lastVisitDate: String? = null,
    val todayDate: String? = null,
    /** The card's address, where the meeting place is taken from; null when the card has none. */
    val address: String? = null,
) : Serializable {
    /** The department and title, as the picker's card row shows them under the company. */
    val displayName: String get() = listOfNotNull(departmentName, title).joinToString(" ")
}
