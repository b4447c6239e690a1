/*
 * Country picker actions: a filter query with its matching items, or the chosen country code.
 */
package telvavia.countryselect

import action.Action
import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified
import java.util.ArrayList

sealed interface CountrySelectAction : Action {
    class SearchAction(val query: String, val results: ArrayList<*>) : CountrySelectAction
    class CountrySelected(val country: TelvaViaCountryCodeSpecified) : CountrySelectAction
}
