package app.companysearch3

import com.welrerio.domain.entity.CompanySearchResultItem

internal interface SearchItemFactory {
    /**
     * A null result means this item produces no list content.
     */
    fun createItem(position: Int, item: CompanySearchResultItem): ListContent?
}
