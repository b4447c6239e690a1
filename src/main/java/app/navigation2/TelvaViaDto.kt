/*
 * Serializable record of one TelvaVia entry with its person, company, owner and dates; isEntered
 * holds only when the entry status is AVAILABLE, and is computed on first read.
 */
package app.navigation2

import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.entity.Name
import java.io.Serializable
import java.util.Date

data class TelvaViaDto(
    val telvaViaId: String,
    val personId: String?,
    val name: Name,
    val companyName: String?,
    val departmentName: String?,
    val title: String?,
    val ownerName: String?,
    val ownerDepartmentName: String?,
    val entryStatus: TelvaViaEntryStatus,
    val exchangeDate: Date?,
    val lastUpdateTime: Date?
) : Serializable {

    val isEntered: Boolean by lazy {
        TelvaViaEntryStatus.AVAILABLE == entryStatus
    }
}
