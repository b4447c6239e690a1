/*
 * Turns each paged CompanySearchResultItem into one company row: buildItemModel passes the item
 * and its position to createCompanySearchListItem, which takes the image loader and click-listener
 * source from the injected factory. The companion holds a paging config for these result pages.
 */
package com.welrerio.feature.solberex.companysearch.list

import androidx.paging.Config
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging.PagedListEpoxyController
import com.welrerio.domain.entity.CompanySearchResultItem
import app.search.model.CompanySearchResultItemEpoxyModel

class CompanySearchResultEpoxyController(
    private val modelFactory: CompanySearchResultModel.CompanySearchResultModelFactory
) : PagedListEpoxyController<CompanySearchResultItem>() {

    override fun buildItemModel(currentPosition: Int, item: CompanySearchResultItem?): EpoxyModel<*> {
        return createCompanySearchListItem(modelFactory, currentPosition, requireNotNull(item))
    }

    private fun createCompanySearchListItem(factory: CompanySearchResultModel.CompanySearchResultModelFactory, currentPosition: Int, item: CompanySearchResultItem): EpoxyModel<*> {
        return CompanySearchResultItemEpoxyModel()
            .id(item.id.toString())
            .imageLoader(factory.imageLoader)
            .onClick(factory.listener.createItem(currentPosition, item))
            .company(item)
    }

    companion object {
        /**
         * Pages hold 100 items, the first load asks for 300 (three pages), and the next load is
         * requested once the list gets within 5 items of the loaded edge.
         */
        val pageListConfig = Config(
            pageSize = 100,
            prefetchDistance = 5,
            enablePlaceholders = true,
            initialLoadSizeHint = 300
        )
    }
}
