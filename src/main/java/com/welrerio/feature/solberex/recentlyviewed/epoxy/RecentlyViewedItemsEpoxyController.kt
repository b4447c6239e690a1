package com.welrerio.feature.solberex.recentlyviewed.epoxy

import com.airbnb.epoxy.TypedEpoxyController
import recentlyviewed.RecentlyViewedState
import recentlyviewedmodels.RecentlyViewedTelvaViaModel
import recentlyviewedmodels.RecentlyViewedCompanyModel
import app.screens.TelvaViaItemClickListener
import app.screens.CompanyItemClickListener
import app.screens.RecentlyViewedTelvaViaHeaderModel
import app.screens.RecentlyViewedCompanyHeaderModel
import app.screens.RecentlyViewedMarginModel
import app.screens.StateFactoryImpl

class RecentlyViewedItemsEpoxyController(
    private val onItemClickHandlerProvider: StateFactoryImpl
) : TypedEpoxyController<RecentlyViewedState.Result.Data>() {

    override fun buildModels(data: RecentlyViewedState.Result.Data?) {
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
                        .clickListener(CompanyItemClickListener(onItemClickHandlerProvider, index, company))
                )
            }
        }

        if (data.showMargin) {
            add(RecentlyViewedMarginModel().withDefaultId())
        }

        // This section depends on showBizCards rather than on bizCards being empty, so the header
        // can appear with no cards under it.
        if (data.showBizCards) {
            add(RecentlyViewedTelvaViaHeaderModel().withDefaultId())
            data.bizCards.forEachIndexed { index, telvaVia ->
                add(
                    RecentlyViewedTelvaViaModel()
                        .id(telvaVia.record.id)
                        .telvaVia(telvaVia)
                        .onItemClick(TelvaViaItemClickListener(
                            onItemClickHandlerProvider,
                            companies.items.size + index,
                            telvaVia.record.id,
                            telvaVia.record.name
                        ))
                )
            }
        }
    }
}
