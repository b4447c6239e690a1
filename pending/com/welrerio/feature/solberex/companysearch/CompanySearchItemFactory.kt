package com.welrerio.feature.solberex.companysearch

import com.welrerio.domain.entity.CompanySearchResultItem
import com.welrerio.feature.companydetail.CompanyDetailIntentFactory
import app.dialog.IconTutorialManager
import app.companysearch3.CompanySearchItemClickListener
import app.companysearch3.SearchItemFactory

class CompanySearchItemFactory(
        private val controller: IconTutorialManager,
        private val activity: CompanySearchResultActivity,
        private val companyDetailNavigator: CompanyDetailIntentFactory
): SearchItemFactory {
    /**
     * Makes one CompanySearchItemClickListener per result with its position and company. The
     * tutorial manager, activity and companyDetailNavigator are the same shared instances for
     * every item.
     */
    override fun createItem(position: Int, company: CompanySearchResultItem): CompanySearchItemClickListener {
        return CompanySearchItemClickListener(
                controller,
                position,
                activity,
                companyDetailNavigator,
                company)
    }

}
