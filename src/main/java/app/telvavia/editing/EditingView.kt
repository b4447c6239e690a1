package app.telvavia.editing

import com.welrerio.domain.entity.EditingTelvaVia
import java.util.Date

/**
 * The card editing screen as its presenter drives it. On save the presenter calls clear() first,
 * then at most one show*Error (or the name-required toast), or createTelvaVia when every check
 * passes.
 */
interface EditingView {
    fun bindTelvaVia(telvaVia: EditingTelvaVia)
    fun clear()
    fun showCancelConfirmDialog()
    fun cancelAndFinish()
    fun showToastAndFocusCompanyName(errorMessage: String?)
    fun showNotUpdatableDialog()
    fun showDatePicker(exchangeDate: Date?)
    fun showPostalCodeError(messageId: String?)
    fun showTelError(messageId: String?)
    fun showSecondTelError(messageId: String?)
    fun showMobileError(messageId: String?)
    fun showFaxError(messageId: String?)
    fun showEmailError(messageId: String?)
    fun showUrlError(messageId: String?)
    fun createTelvaVia(telvaVia: EditingTelvaVia)
    fun setLoading(loading: Boolean)
}
