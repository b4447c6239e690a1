/*
 * Sorts one fixed list of country items with two comparators and checks each order by the items'
 * codes. SelectableCountryItem.NONE carries a null code, so both mapped lists begin with null.
 */
package app.country

import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified
import org.junit.Assert.assertEquals
import org.junit.Test

class CountryComparatorsTest {

    /**
     * Every item gets the same name resource, so the two orderings can only differ by code.
     */
    private fun item(code: TelvaViaCountryCodeSpecified) = SelectableCountryItem(R.string.country_none_name, code)

    private val items = listOf(
        item(TelvaViaCountryCodeSpecified.UNITED_STATES),
        SelectableCountryItem.NONE,
        item(TelvaViaCountryCodeSpecified.CHINA),
        item(TelvaViaCountryCodeSpecified.JAPAN),
    )

    @Test
    fun englishListSortsByCountryCodeAndJapaneseListKeepsTheListedOrder() {
        // No country comes first in both orders.
        assertEquals(
            listOf(null, "CN", "JP", "US"),
            items.sortedWith(CountryCodeComparator()).map { it.code?.code },
        )
        // The second order is JP, then US, then CN. That is neither alphabetical nor the input
        // order of US, none, CN, JP.
        assertEquals(
            listOf(null, "JP", "US", "CN"),
            items.sortedWith(CountryOrderComparator()).map { it.code?.code },
        )
    }
}
