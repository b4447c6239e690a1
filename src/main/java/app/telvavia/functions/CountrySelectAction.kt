/*
 * A zero-argument click action that passes the stored item's country code to onSelect on each
 * call.
 */
package app.telvavia.functions

import app.country.CountryOption
import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified

class CountrySelectAction(
    val onSelect: Function1<TelvaViaCountryCodeSpecified, Unit>,
    val item: CountryOption,
) : Function0<Unit> {
    override fun invoke() {
        onSelect(item.countryCode)
    }
}
