/*
 * Callbacks of the card editing screen. EditingState calls clear, one error method per invalid
 * field, showNoChanges and showSaveSuccess, and for publicity changes it calls onCardSaved and
 * showSaveFailure.
 */
package elbenia

import com.welrerio.domain.entity.EditingTelvaVia
import java.util.Date

interface ElbeNiaView {
    fun showDate(date: Date)
    fun showLoading()
    fun onCardSaved(card: EditingTelvaVia)
    fun showSaveFailure()
    fun showSaveSuccess(card: EditingTelvaVia)
    fun clear()
    fun showNameRequiredError(message: String)
    fun showNoChanges()
    fun showTelError(message: String)
    fun showSecondTelError(message: String)
    fun showMobileError(message: String)
    fun showUrlError(message: String)
    fun showEmailError(message: String)
    fun showFaxError(message: String)
    fun showPostalCodeError(message: String)
}
