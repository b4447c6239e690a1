package app.country

import com.welrerio.domain.entity.ObvaTec
import java.util.Comparator
import ya0.h_2

class CountryComparator constructor(private val comparatorKind: Int) : Comparator<Any?> {

    override fun compare(lhs: Any?, rhs: Any?): Int {

        // Kind 1 puts attendees that have a company name first (false sorts before true). Other
        // kinds compare c with the arguments swapped, giving descending order.
        return when (comparatorKind) {
            0 -> compareValues((lhs as SelectableCountryItem).code?.r(), (rhs as SelectableCountryItem).code?.r())
            1 -> compareValues((lhs as ObvaTec).companyName == null, (rhs as ObvaTec).companyName == null)
            else -> compareValues((rhs as h_2).c, (lhs as h_2).c)
        }
    }
}
