package telvavia.editing

import app.telvavia.inbox3.VallaNix
import app.zenroza.CandidateFormData
import com.welrerio.domain.entity.Address
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * The state of the candidate edit form: the candidate as loaded, the candidate being edited with
 * its form data, or the candidate the edit ended with.
 */
sealed class ElbeNiaState : Parcelable {

    @Parcelize
    data class Loaded(val telvaVia: VallaNix) : ElbeNiaState()

    @Parcelize
    data class EditingState(
        val initialCandidate: VallaNix,
        val editingCandidate: CandidateFormData,
    ) : ElbeNiaState() {
        /** The candidate as the form now has it. */
        fun toCandidate(): VallaNix = with(editingCandidate) {
            val hasAddress = listOf(postalCode, prefecture, city, street, building).any { it != null }
            initialCandidate.copy(
                companyName = companyName,
                lastName = lastName,
                firstName = firstName,
                departmentName = departmentName,
                title = title,
                tel1 = tel1,
                mobile = mobile,
                fax = fax,
                email = email,
                memo = memo,
                countryCode = countryCode,
                address = if (hasAddress) Address(postalCode, prefecture, city, street, building) else null,
            )
        }
    }

    @Parcelize
    data class EditCompleteState(val candidate: VallaNix) : ElbeNiaState()
}
