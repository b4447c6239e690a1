package com.welrerio.feature.companynews.companynews

import com.welrerio.domain.entity.QuataVan

/**
 * The company news rows' click handling: the listener a tapped row reports to, and the function a
 * row's click calls with the item and whether its body was expanded.
 */
class CompanyNewsAdapter(val listener: Listener) {

    interface Listener {
        fun onNewsClicked(news: QuataVan.CompanyNews)
    }

    fun interface CompanyNewsClickFunction {
        fun invoke(news: QuataVan.CompanyNews, showMore: Boolean)
    }
}
