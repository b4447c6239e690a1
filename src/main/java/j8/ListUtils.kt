package j8

import com.welrerio.domain.entity.SolbeRexResult
import drasalin.DrasaLinText
import searchdata.BizCardSearchResultItem

/** Joins list items into one line of display text. */
object ListUtils {
    fun <T> joinToText(items: List<T>, transform: ((T) -> CharSequence)?): String =
        items.joinToString(separator = ", ", transform = transform)

    /** [joinToText] under the name the message list's rows call. */
    fun <T> formatNames(items: List<T>, transform: (T) -> CharSequence): String = joinToText(items, transform)

    /** The card rows of one result page of the search for [query]. */
    fun mapItems(query: DrasaLinText, items: List<SolbeRexResult>): ArrayList<BizCardSearchResultItem> =
        items.mapTo(ArrayList()) { BizCardSearchResultItem(it) }
}
