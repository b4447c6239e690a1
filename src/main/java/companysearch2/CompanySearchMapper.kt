/*
 * Turns company search results into a SearchState, tagging each item with the originating query
 * and limiting the visible list to three items.
 */
package companysearch2

import app.companysearch.CompanyItem
import app.companysearch.ListContent
import app.companysearch.SearchState
import com.welrerio.domain.entity.CompanySearchResultItem
import drasalin.DrasaLinQuery

object CompanySearchMapper {
    private const val MAX_SHOW_ITEM_SIZE = 3

    fun toUiState(
        items: List<CompanySearchResultItem>,
        query: DrasaLinQuery
    ): SearchState {
        val mapped = items.map { data ->
            CompanyItem(
                drasaLinQuery = query,
                id = data.id,
                name = data.name
            )
        }
        // Example: five results give Exists with the first three and true; three give all three
        // and false; none give NotLoaded.
        return when {
            mapped.isEmpty() -> {
                SearchState.NotLoaded
            }

            mapped.size <= MAX_SHOW_ITEM_SIZE -> {
                SearchState.Exists(ListContent(mapped, null), false)
            }

            // The flag marks that the list was cut down to MAX_SHOW_ITEM_SIZE items
            else -> {
                SearchState.Exists(ListContent(mapped.take(MAX_SHOW_ITEM_SIZE), null), true)
            }
        }
    }
}
