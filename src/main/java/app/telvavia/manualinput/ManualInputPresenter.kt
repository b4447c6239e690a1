package app.telvavia.manualinput

import android.os.Bundle
import app.telvavia.editing.EditMode
import app.telvavia.editing.EditingState
import com.welrerio.domain.entity.EditingTelvaVia
import java.util.Date

/**
 * Drives the manual input screen: each field change is written into the editing card, and
 * register runs the editing state's checks before the screen creates the card.
 */
class ManualInputPresenter(
    val editingState: EditingState,
    val mode: ManualInputMode,
) {
    val view get() = editingState.view

    /**
     * The original keeps its own deep copy, so clickedBack can tell whether anything was edited.
     */
    fun setLogicEditStateExtras(editMode: EditMode, card: EditingTelvaVia) {
        editingState.mode = editMode
        editingState.originalCard = card.deepCopy()
        editingState.editingCard = card
        view.bindTelvaVia(card)
    }

    /**
     * The card edited before recreation comes back from the same key savingCardOn wrote.
     */
    fun restoredCard(savedInstanceState: Bundle) {
        val card = savedInstanceState.getSerializable(KEY_EXTRA_BIZ_CARD) as? EditingTelvaVia ?: return
        editingState.editingCard = card
        view.bindTelvaVia(card)
    }

    fun savingCardOn(outState: Bundle) {
        outState.putSerializable(KEY_EXTRA_BIZ_CARD, editingState.editingCard)
    }

    fun clickedRegister() {
        editingState.validateAndSave()
    }

    /**
     * Unchanged input closes at once; anything edited asks first.
     */
    fun clickedBack() {
        if (editingState.editingCard == editingState.originalCard) {
            view.cancelAndFinish()
        } else {
            view.showCancelConfirmDialog()
        }
    }

    fun destroy() {
        editingState.editingCard = null
    }

    fun onCompanyNameChange(text: String) = edit { companyName = text }
    fun onDepartmentNameChange(text: String) = edit { departmentName = text }
    fun onTitleChange(text: String) = edit { title = text }
    fun onFirstNameChange(text: String) = edit { firstName = text }
    fun onLastNameChange(text: String) = edit { lastName = text }
    fun onTelChange(text: String) = edit { tel = text }
    fun onTel2Change(text: String) = edit { secondTel = text }
    fun onMobileChange(text: String) = edit { mobile = text }
    fun onFaxChange(text: String) = edit { fax = text }
    fun onEmailChange(text: String) = edit { email = text }
    fun onUrlChange(text: String) = edit { url = text }
    fun onPostalCodeChange(text: String) {
        editingState.updatePostalCode(text)
    }
    fun onPrefectureChange(text: String) = edit { address.prefecture = text }
    fun onCityChange(text: String) = edit { address.city = text }
    fun onStreetChange(text: String) = edit { address.street = text }
    fun onBuildingChange(text: String) = edit { address.building = text }

    fun clickedExchangeDate() {
        view.showDatePicker(editingState.editingCard?.exchangeDate())
    }

    fun onExchangeDateChange(date: Date) {
        val card = editingState.editingCard ?: return
        card.setExchangeDate(date)
        view.bindTelvaVia(card)
    }

    /** Checking "public" shares every item of the card; unchecking keeps them all private. */
    fun clickedPublicSwitch(isChecked: Boolean) {
        editingState.updatePublicity(isChecked)
    }

    /** Checking "private" is the same as unchecking "public". */
    fun clickedPrivateSwitch(isChecked: Boolean) {
        editingState.updatePublicity(!isChecked)
    }

    private inline fun edit(change: EditingTelvaVia.() -> Unit) {
        editingState.editingCard?.change()
    }

    private companion object {
        const val KEY_EXTRA_BIZ_CARD = "key.editing.biz.card"
    }
}
