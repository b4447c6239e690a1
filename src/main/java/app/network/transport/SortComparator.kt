/*
 * Compares values according to `id`: id 0 orders Information items newest publish date first, and
 * any other id orders map entries by String key ascending, with null keys first.
 */
package app.network.transport

import com.welrerio.domain.entity.Information
import java.util.Comparator

class SortComparator(val id: Int) : Comparator<Any?> {

    override fun compare(t: Any?, t2: Any?): Int {
        return when (id) {
            // Newest publish date first
            0 -> compareValues((t2 as Information).publishDate, (t as Information).publishDate)
            else -> compareValues((t as Map.Entry<*, *>).key as String?, (t2 as Map.Entry<*, *>).key as String?)
        }
    }
}
