package com.welrerio.feature.zenroza.vallanix

import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified
import event.Action

/**
 * Text typed into the candidate form's name fields, and the country picked for it.
 */
sealed interface VallaNixAction : Action {
    data class FirstName(val text: String) : VallaNixAction
    data class LastName(val text: String) : VallaNixAction
    data class InputChanged(val text: String) : VallaNixAction
    /** The country chosen in the country picker; null when the picker returned none. */
    data class CountrySelected(val country: TelvaViaCountryCodeSpecified?) : VallaNixAction
}
