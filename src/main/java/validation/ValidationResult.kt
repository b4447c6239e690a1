package validation

import androidx.annotation.StringRes
import app.compose.PhoneNumbers
import com.welrerio.R

/** The candidate edit form's fields that have a format check, with the label an error names. */
enum class InputField(@StringRes val labelResId: Int) {
    POSTAL_CODE(R.string.telvavia_edit_postal_code_label_text),
    EMAIL(R.string.telvavia_edit_email_label_text),
    FAX(R.string.telvavia_edit_fax_label_text),
    MOBILE(R.string.telvavia_edit_mobile_label_text),
    TEL1(R.string.contact_list_tel_label_text),
}

/** The outcome of checking the candidate edit form before it is saved. */
sealed interface ValidationResult

/** Every check passed. */
object Valid : ValidationResult

/** [field] does not have the form its kind needs. */
data class InvalidFormat(val field: InputField) : ValidationResult

/** None of the fields that name the card (company, name, department) is filled. */
object RequiredFieldEmpty : ValidationResult

/** Phone, mobile and fax numbers of the candidate form. */
object PhoneNumberValidator {
    /** An empty number passes; any other must be a dialable number. */
    fun isValid(number: String?): Boolean = number.isNullOrEmpty() || PhoneNumbers.isValidPhoneNumber(number)
}
