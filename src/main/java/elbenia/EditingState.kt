/*
 * Keeps an original and an edited card for ElbeNiaView, normalizes postal code and URL input, and
 * checks the edited card before reporting a save. validateAndSave clears the view's errors and
 * prefixes a bare URL. In EditMode.ALL it then runs the field checks in a fixed order and stops at
 * the first failure with that field's error. Otherwise it reports either no changes or success.
 * mode must be set before validateAndSave runs, and nothing happens while editingCard is null.
 */
package elbenia

import android.content.Context
import com.welrerio.R
import com.welrerio.domain.entity.EditingTelvaVia
import java.util.regex.Pattern
import app.resource.ResourceProvider
import app.telvavia.editing.EditMode

/**
 * Holds the ElbeNiaView's editing state and validates the edited card before saving.
 */
class EditingState(private val view: ElbeNiaView, applicationContext: Context) {

    /**
     * Resources come from the application context, so error texts can be formatted without going
     * through the view.
     */
    private val resources = ResourceProvider(applicationContext)

    /**
     * Holding card in the original state.
     */
    var originalCard: EditingTelvaVia? = null

    /**
     * Holding card in its edited state.
     */
    var editingCard: EditingTelvaVia? = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which
     * validateAndSave does on every call.
     */
    lateinit var mode: EditMode

    /**
     * Trims the input, then removes all whitespace and hyphens: " 123-4567 " is stored as
     * "1234567". Without an editing card or address, nothing changes.
     */
    fun updatePostalCode(postalCode: String) = editingCard?.address?.run {
        val postalCodeRemoved = postalCode.trim()
        this.postalCode = Pattern.compile("[\\s\\-]")
            .matcher(postalCodeRemoved).replaceAll("")
    }

    /**
     * Publicity changes only when a share entry exists and is updatable. Both paths hand the card
     * to onCardSaved, and the read-only path also reports a save failure.
     */
    fun updatePublicity(allPublicity: Boolean) = editingCard?.run {
        val share = acl.share
        // ネームカードがReadOnlyタイプの場合編集できない
        if (share != null && share.isUpdatable) {
            acl.share?.setAllPublicity(allPublicity)
            view.onCardSaved(this)
        } else {
            view.onCardSaved(this)
            view.showSaveFailure()
        }
    }

    fun validateAndSave(force: Boolean) = editingCard?.let { editingCard ->
        if (!editingCard.url.isBlank() &&
            !Pattern.compile("^(http|https|ftp)://.*$").matcher(editingCard.url).matches()
        ) {
            editingCard.url = "http://${editingCard.url}"
        }
        // Clearing first removes errors left from an earlier attempt, so only the current failure
        // is shown.
        view.clear()
        if (mode == EditMode.ALL) {
            // Spaces and hyphens are removed before checking. An empty result is valid, and
            // anything longer than 10 characters is invalid. Otherwise only ASCII letters and
            // digits are allowed: "123-4567" gives "1234567", which passes, while an 11-digit code
            // fails.
            val isPostalCodeValid = run {
                val postalCode = editingCard.address.postalCode
                val postalCodeWithoutSpecialChars = Pattern.
                compile("[\\s\\-]").
                    matcher(postalCode).replaceAll("")
                when {
                    postalCodeWithoutSpecialChars.isEmpty() -> true
                    postalCodeWithoutSpecialChars.length > 10 -> false
                    !Pattern.compile("[a-zA-Z0-9]+").matcher(postalCodeWithoutSpecialChars).matches() -> false
                    else -> true
                }
            }
            // The checks run in order: postal code, URL, email, fax, mobile, second tel, tel, then
            // name. Only the first failing field's error is shown before returning.
            when (isPostalCodeValid) {
                true -> {
                    val url = editingCard.url
                    val errorMessage = resources.getFormattedString(
                        R.string.telvavia_edit_alert_invalid_format_error_text,
                        resources.getString(R.string.telvavia_edit_url_label_text)
                    )
                    // An empty URL skips this check. Any other URL must match the scheme, host,
                    // port and path pattern.
                    if (url.isNotEmpty() && !Pattern.compile("^(http|https|ftp)://[●a-zA-Z0-9\\-.]+\\.[●a-zA-Z]{2,3}(:[●a-zA-Z0-9]*)?/?([●a-zA-Z0-9\\-._?,'/\\\\+&%$#=~])*$").matcher(
                            url).matches()
                    ) {
                        view.showUrlError(errorMessage)
                        return@let
                    }
                    val email = editingCard.email
                    val errorMessage2 = resources.getFormattedString(
                        R.string.telvavia_edit_alert_invalid_format_error_text,
                        resources.getString(R.string.telvavia_edit_email_label_text)
                    )
                    // An empty email skips the check.
                    if (email.isNotEmpty() && !Pattern.compile("^[●a-zA-Z0-9!#\$%&'*+/=?~^_`{|}. -]+@((\\[[●0-9]{1,3}\\.[●0-9]{1,3}\\.[●0-9]{1,3}\\.)|(([-a-zA-Z0-9_●]+\\.)+))([●a-zA-Z]{2,}|[●0-9]{1,3})(]?)$").matcher(
                            email).matches()
                    ) {
                        view.showEmailError(errorMessage2)
                        return@let
                    }
                    val fax = editingCard.fax
                    val errorMessage3 = resources.getFormattedString(
                        R.string.telvavia_edit_alert_invalid_format_error_text,
                        resources.getString(R.string.telvavia_edit_fax_label_text)
                    )
                    // Phone-type fields allow only digits, underscore, hyphen, plus and hash from
                    // ASCII. "03-1234-5678" passes, while "(03) 1234" fails on the parentheses and
                    // space. The same rule is used for mobile, second tel and tel.
                    if (fax.isNotEmpty() && !Pattern.compile("^[0-9_\\-+#●]+$").matcher(
                            fax).matches()
                    ) {
                        view.showFaxError(errorMessage3)
                        return@let
                    }
                    val mobile = editingCard.mobile
                    val errorMessage4 = resources.getFormattedString(
                        R.string.telvavia_edit_alert_invalid_format_error_text,
                        resources.getString(R.string.telvavia_edit_mobile_label_text)
                    )
                    if (mobile.isNotEmpty() && !Pattern.compile("^[0-9_\\-+#●]+$").matcher(
                            mobile).matches()
                    ) {
                        view.showMobileError(errorMessage4)
                        return@let
                    }
                    val secondTel = editingCard.secondTel
                    val errorMessage5 = resources.getFormattedString(
                        R.string.telvavia_edit_alert_invalid_format_error_text,
                        resources.getString(R.string.telvavia_edit_tell2_label_text)
                    )
                    if (secondTel.isNotEmpty() && !Pattern.compile("^[0-9_\\-+#●]+$").matcher(
                            secondTel).matches()
                    ) {
                        view.showSecondTelError(errorMessage5)
                        return@let
                    }
                    val tel = editingCard.tel
                    val errorMessage6 = resources.getFormattedString(
                        R.string.telvavia_edit_alert_invalid_format_error_text,
                        resources.getString(R.string.telvavia_edit_tell1_label_text)
                    )
                    if (tel.isNotEmpty() && !Pattern.compile("^[0-9_\\-+#●]+$").matcher(tel).matches()) {
                        view.showTelError(errorMessage6)
                        return@let
                    }
                    // Requires person name or company name. If the name text does not exist, it shows message.
                    val nameTexts = listOf(editingCard.companyName, editingCard.firstName, editingCard.lastName)
                    val nameRequiredMessage = resources.getString(R.string.telvavia_edit_error_field_text_required_person_name_or_company_name)
                    // Only length is checked, so a name made only of spaces counts as present.
                    if (nameTexts.all { it.length <= 0 }) {
                        view.showNameRequiredError(nameRequiredMessage)
                        return@let
                    }
                }
                else -> {
                    view.showPostalCodeError(resources.getString(R.string.telvavia_edit_alert_invalid_postal_code_error_text))
                    return@let
                }
            }
        }
        // force skips this comparison. Without force, an edited card equal to the original reports
        // no changes and saves nothing. In modes other than ALL this is the only check after the
        // URL prefix.
        if (!force && editingCard == originalCard) {
            view.showNoChanges()
            return@let
        }
        // The view receives the edited card, including any URL prefix added above.
        view.showSaveSuccess(editingCard)
    }
}
