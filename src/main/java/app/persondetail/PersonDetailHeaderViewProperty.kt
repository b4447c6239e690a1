/*
 * Immutable set of display values for a person detail header: its texts, a company name color as
 * an Int, enabled flags for the contact buttons and name fields, and visibility flags for the
 * resigned label and its set and clear menu entries.
 */
package app.persondetail

import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.PersonId

data class PersonDetailHeaderViewProperty(
    val telvaviaId: TelvaViaId,
    val personId: PersonId,
    val isTranscribingTextVisible: Boolean,
    val title: String,
    val subtitle: String?,
    val personName: String,
    val companyName: String?,
    val isCompanyNameEnabled: Boolean,
    val companyNameColor: Int,
    val departmentTitle: String,
    val tellButtonEnabled: Boolean,
    val smsButtonEnabled: Boolean,
    val emailButtonEnabled: Boolean,
    val mapButtonEnabled: Boolean,
    val personNameEnabled: Boolean,
    val departmentTitleEnabled: Boolean,
    val resignedLabelVisible: Boolean,
    val setResignedMenuVisible: Boolean,
    val clearResignedMenuVisible: Boolean
)
