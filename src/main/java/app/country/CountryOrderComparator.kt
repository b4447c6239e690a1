/*
 * Orders selectable country items by the ordinal of their country code, with null codes first.
 */
package app.country

import java.util.Comparator

class CountryOrderComparator : Comparator<SelectableCountryItem> {

    override fun compare(o1: SelectableCountryItem, o2: SelectableCountryItem): Int {
        return compareValues(o1.code?.ordinal, o2.code?.ordinal)
    }
}
