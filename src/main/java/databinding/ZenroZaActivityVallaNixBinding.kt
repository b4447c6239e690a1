package databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import com.welrerio.R
import formdata.CandidateFormData
import telvavia.editing.ElbeNiaState
import validation.InputField

/**
 * View binding of layout/zenro_za_activity_valla_nix, the card inbox candidate edit form: the
 * fields are grouped as the screen reads them (department, person name, address).
 */
class ZenroZaActivityVallaNixBinding private constructor(private val rootView: View) : ViewBinding {

    class Department(root: View) {
        val departmentName1Layout: TextInputLayout = root.findViewById(R.id.departmentName1Layout)
        val departmentName2Layout: TextInputLayout = root.findViewById(R.id.departmentName2Layout)
    }

    class PersonName(root: View) {
        val name1Layout: TextInputLayout = root.findViewById(R.id.name1Layout)
        val nameKana1Layout: TextInputLayout = root.findViewById(R.id.nameKana1Layout)
    }

    class Address(root: View) {
        val prefectureLayout: TextInputLayout = root.findViewById(R.id.prefectureLayout)
        val cityLayout: TextInputLayout = root.findViewById(R.id.cityLayout)
        val streetLayout: TextInputLayout = root.findViewById(R.id.streetLayout)
        val buildingLayout: TextInputLayout = root.findViewById(R.id.buildingLayout)
        val addressNotationLayout: TextInputLayout = root.findViewById(R.id.addressNotationLayout)
    }

    val toolbar: Toolbar = rootView.findViewById(R.id.toolbar)
    val companyNameLayout: TextInputLayout = rootView.findViewById(R.id.companyNameLayout)
    val departmentLayout = Department(rootView)
    val personNameLayout = PersonName(rootView)
    val postalCodeLayout: TextInputLayout = rootView.findViewById(R.id.postalCodeLayout)
    val tel1Layout: TextInputLayout = rootView.findViewById(R.id.tel1Layout)
    val mobileLayout: TextInputLayout = rootView.findViewById(R.id.mobileLayout)
    val faxLayout: TextInputLayout = rootView.findViewById(R.id.faxLayout)
    val countryInput: TextInputLayout = rootView.findViewById(R.id.countryInput)
    val memoInput: TextInputLayout = rootView.findViewById(R.id.memoInput)
    val addressLayout = Address(rootView)
    val otherTelvaViaNameHelp: View = rootView.findViewById(R.id.otherTelvaViaNameHelp)
    val postalCodeHelp: View = rootView.findViewById(R.id.postalCodeHelp)

    /** The form state the fields show; [notifyChange] writes it into them. */
    var curCandidate: ElbeNiaState? = null

    override fun getRoot(): View = rootView

    /** Set once the candidate's texts are in the fields. */
    private var textsShown = false

    /**
     * Writes the edited candidate's texts into the fields on the first bind; after that the texts
     * come from the fields (each edit reaches the state later, through the main looper, so writing
     * the state back would undo newer typing). The format errors, the country and the memo show each time.
     */
    fun notifyChange() {
        val form = (curCandidate as? ElbeNiaState.EditingState)?.editingCandidate ?: return
        if (!textsShown) showTexts(form)
        textsShown = true
        // The country and the memo come from their own screens, not from typing: they show each time.
        countryInput.show(form.countryCode?.let { countryInput.context.getString(it.nameResId) })
        memoInput.show(form.memo)
        postalCodeLayout.showError(form.isPostalCodeFormatError, InputField.POSTAL_CODE)
        tel1Layout.showError(form.isTel1FormatError, InputField.TEL1)
        mobileLayout.showError(form.isMobileFormatError, InputField.MOBILE)
        faxLayout.showError(form.isFaxFormatError, InputField.FAX)
    }

    private fun showTexts(form: CandidateFormData) {
        companyNameLayout.show(form.companyName)
        departmentLayout.departmentName1Layout.show(form.departmentName)
        // The name field holds last and first name apart by a space; text that already splits into
        // the same two names (such as a trailing space while typing) is kept.
        personNameLayout.name1Layout.editText?.let { field ->
            val parts = field.text?.toString().orEmpty().trim().split(Regex("\\s+"), limit = 2)
            if (parts[0] != form.lastName.orEmpty() || parts.getOrElse(1) { "" } != form.firstName.orEmpty()) {
                field.setText(listOf(form.lastName.orEmpty(), form.firstName.orEmpty()).filter { it.isNotEmpty() }.joinToString(" "))
            }
        }
        postalCodeLayout.show(form.postalCode)
        addressLayout.prefectureLayout.show(form.prefecture)
        addressLayout.cityLayout.show(form.city)
        addressLayout.streetLayout.show(form.street)
        addressLayout.buildingLayout.show(form.building)
        tel1Layout.show(form.tel1)
        mobileLayout.show(form.mobile)
        faxLayout.show(form.fax)
    }

    private fun TextInputLayout.show(value: String?) {
        val text = value.orEmpty()
        val field = editText ?: return
        if (field.text?.toString() != text) field.setText(text)
    }

    private fun TextInputLayout.showError(shown: Boolean, field: InputField) {
        error = if (shown) {
            context.getString(R.string.biz_card_inbox_edit_alert_invalid_format_error, context.getString(field.labelResId))
        } else {
            null
        }
    }

    companion object {
        fun inflate(inflater: LayoutInflater): ZenroZaActivityVallaNixBinding =
            ZenroZaActivityVallaNixBinding(inflater.inflate(R.layout.zenro_za_activity_valla_nix, null, false))
    }
}
