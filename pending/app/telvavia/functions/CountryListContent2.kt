package app.telvavia.functions

import androidx.compose.foundation.lazy.LazyListScope
import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified
import app.country.CountryCodeComparator
import app.country.CountryComparator
import app.country.CountryOrderComparator
import app.country.ImmutableCountryList
import language.DisplayLanguage
import app.location.LocaleSetting

/**
 * List content of the country picker: the countries are sorted for the display
 * language derived from [localeSetting].
 */
class CountryListContent2(
    countryList: ImmutableCountryList,
    localeSetting: LocaleSetting,
    selectedCountry: TelvaViaCountryCodeSpecified?,
    onCountrySelected: (TelvaViaCountryCodeSpecified) -> Unit,
) : (LazyListScope) -> Unit {

    private val countryList = countryList
    private val localeSetting = localeSetting
    private val selectedCountry = selectedCountry
    private val onCountrySelected = onCountrySelected

    /**
     * Sorting runs each time this content is invoked, and sortedWith returns a new list, leaving
     * countryList unchanged.
     */
    override fun invoke(p1: LazyListScope) {
        val countries = countryList.value
        // Japanese is checked before Simplified Chinese; any other locale falls back to English
        // ordering.
        val language = if (localeSetting.isJapaneseLocale()) {
            DisplayLanguage.JA
        } else if (localeSetting.isChinese()) {
            DisplayLanguage.ZH_HANS
        } else {
            DisplayLanguage.EN
        }
        val sortedCountries = when (language) {
            DisplayLanguage.JA -> countries.sortedWith(CountryOrderComparator())
            DisplayLanguage.ZH_HANS -> countries.sortedWith(CountryComparator(0))
            DisplayLanguage.EN -> countries.sortedWith(CountryCodeComparator())
        }
        // Count, keys, content types and item content all index the same sorted list, so they must
        // stay built from it together.
        val size = sortedCountries.size
        val keyProvider = LambdaDispatcher(0)
        val itemKey = IndexedMapper(keyProvider, sortedCountries, 0)
        val itemContentType = ActionLambda(NullLambda, 0, sortedCountries)
        val itemContent = ContactViewProperty(sortedCountries, selectedCountry, onCountrySelected)
        p1.items(
            count = size,
            key = itemKey as (Int) -> Any,
            contentType = itemContentType,
            itemContent = itemContent,
        )
    }
}
