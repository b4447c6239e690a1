package actioncreator

import com.welrerio.feature.zenroza.vallanix.CandidateField
import screeninstance.Dispatcher
import telvavia.editing.ElbeNiaState
import vallanix.DraftSaveZenroZaCandidateAction
import vallanix.VallaNixAction

/**
 * Writes each edit of the candidate edit form into the screen's draft, one field at a time, and
 * ends the edit with the draft as the candidate.
 */
class DraftSaveZenroZaCandidateActionCreator(val dispatcher: Dispatcher) {

    private fun update(field: CandidateField) = dispatcher.dispatch(DraftSaveZenroZaCandidateAction(field))

    fun updateCompanyName(value: String) = update(CandidateField.CompanyName(value))

    fun updateDepartmentName1(value: String) = update(CandidateField.DepartmentName(value))

    /**
     * The name field holds the whole name; the candidate keeps it as last and first name, split at
     * the first space ("Yamada Taro" gives last name "Yamada", first name "Taro").
     */
    fun updateName(value: String) {
        val parts = value.trim().split(Regex("\\s+"), limit = 2)
        update(CandidateField.LastName(parts[0]))
        update(CandidateField.FirstName(parts.getOrElse(1) { "" }))
    }

    fun updatePostalCode(value: String) = update(CandidateField.PostalCode(value))

    fun updateTel1(value: String) = update(CandidateField.Tel1(value))

    fun updateMobile(value: String) = update(CandidateField.Mobile(value))

    fun updateFax(value: String) = update(CandidateField.Fax(value))

    fun updatePrefecture(value: String) = update(CandidateField.Prefecture(value))

    fun updateCity(value: String) = update(CandidateField.City(value))

    fun updateStreet(value: String) = update(CandidateField.Street(value))

    fun updateBuilding(value: String) = update(CandidateField.Building(value))

    // The candidate holds no second department, name reading or address notation: the form keeps
    // those fields hidden, and their edits change nothing.
    fun updateDepartmentName2(value: String) = Unit

    fun updateNameKana(value: String) = Unit

    fun updateAddressNotation(value: String) = Unit

    /** Writes one field edit into the draft. */
    fun execute(field: CandidateField) = update(field)

    /** Ends the edit: the screen's state becomes the edited candidate. */
    fun execute(state: ElbeNiaState) {
        if (state is ElbeNiaState.EditingState) dispatcher.dispatch(VallaNixAction.ResetAction)
    }
}
