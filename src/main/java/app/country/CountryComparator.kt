package app.country

import com.welrerio.domain.entity.ObvaTec
import java.util.Comparator
import io.ktor.http.HeaderValue

class CountryComparator constructor(private val comparatorKind: Int) : Comparator<Any?> {

    override fun compare(lhs: Any?, rhs: Any?): Int {

        // Kind 1 puts attendees that have a company name first (false sorts before true). Other
        // kinds compare header values by quality with the arguments swapped, giving descending order.
        return when (comparatorKind) {
            0 -> compareValues((lhs as SelectableCountryItem).code?.zhHansSortKey(), (rhs as SelectableCountryItem).code?.zhHansSortKey())
            1 -> compareValues((lhs as ObvaTec).companyName == null, (rhs as ObvaTec).companyName == null)
            else -> compareValues((rhs as HeaderValue).quality, (lhs as HeaderValue).quality)
        }
    }
}
