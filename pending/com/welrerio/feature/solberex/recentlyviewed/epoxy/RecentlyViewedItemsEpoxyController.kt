package com.welrerio.feature.solberex.recentlyviewed.epoxy

import com.airbnb.epoxy.TypedEpoxyController
import app.recentlyviewed2.RecentlyViewedState
import recentlyviewedmodels.RecentlyViewedTelvaViaModel_ as RecentlyViewedTelvaViaModel
import epoxy.models.RecentlyViewedCompanyModel_ as RecentlyViewedCompanyModel
import app.screens.TelvaViaItemClickListener
import app.screens.CompanyItemClickListener
import app.screens.RecentlyViewedTelvaViaHeaderModel
import app.screens.RecentlyViewedCompanyHeaderModel
import app.screens.RecentlyViewedMarginModel
import app.screens.StateFactoryImpl

class RecentlyViewedItemsEpoxyController(
    private val onItemClickHandlerProvider: StateFactoryImpl
) : TypedEpoxyController<RecentlyViewedState.Content.Found>() {

    /** True while the recently viewed items are being reloaded. */
    var isLoading = false

    /**
     * Shows the loaded items. The viewed items come in one load, so they replace what is shown;
     * [isIdle] and [canLoadMore] tell whether the load has ended and whether a page may follow.
     */
    fun addAll(items: RecentlyViewedState.Content.Found, isIdle: Boolean, canLoadMore: Boolean) {
        if (isIdle) isLoading = false
        setData(items)
    }

    override fun buildModels(data: RecentlyViewedState.Content.Found?) {
        // Null data builds no models, leaving the list empty.
        data ?: return

        val companies = data.companies
        // The company header is added only when at least one company exists.
        if (companies.items.isNotEmpty()) {
            add(RecentlyViewedCompanyHeaderModel().withDefaultId())
            companies.items.forEachIndexed { index, company ->
                add(
                    RecentlyViewedCompanyModel()
                        .id(company.id.toString())
                        .company(company)
                        .onClick(CompanyItemClickListener(onItemClickHandlerProvider, index, company))
                )
            }
        }

        if (data.hasCompanies) {
            add(RecentlyViewedMarginModel().withDefaultId())
        }

        // The card header is added only when at least one card exists.
        if (data.hasBizCards) {
            add(RecentlyViewedTelvaViaHeaderModel().withSubHeaderTelvaViaId())
            data.bizCards.forEachIndexed { index, telvaVia ->
                add(
                    RecentlyViewedTelvaViaModel()
                        .id(telvaVia.dto.telvaViaId)
                        .telvaVia(telvaVia)
                        .onItemClick(TelvaViaItemClickListener(
                            onItemClickHandlerProvider,
                            companies.items.size + index,
                            telvaVia.dto.telvaViaId,
                            telvaVia.dto.personId
                        ))
                )
            }
        }
    }
}
