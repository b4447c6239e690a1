/*
 * Gives a search result at a position a click listener, or null when none applies.
 */
package app.companysearch3

import android.view.View
import com.welrerio.domain.entity.CompanySearchResultItem

interface SearchItemFactory {
    fun createItem(position: Int, item: CompanySearchResultItem): View.OnClickListener?
}
