/*
 * Orders selectable country items by their country code's code value, with null codes first.
 */
package app.country

import java.util.Comparator

class CountryCodeComparator : Comparator<SelectableCountryItem> {

    override fun compare(o1: SelectableCountryItem, o2: SelectableCountryItem): Int {
        return compareValues(o1.code?.code, o2.code?.code)
    }
}
