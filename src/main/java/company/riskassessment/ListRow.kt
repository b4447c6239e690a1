package company.riskassessment

import app.analytics.event.ActionDispatcher
import app.analytics.event.CompanyNewsTapEvent
import com.welrerio.domain.entity.QuataVan

// Passes the tapped news on, then reports whether it carries OGP images
internal fun onCompanyNewsClick(
    onClick: (QuataVan.CompanyNews) -> Unit,
    dispatcher: ActionDispatcher,
): (QuataVan.CompanyNews) -> Unit = { companyNews ->
    onClick(companyNews)
    dispatcher.dispatch(CompanyNewsTapEvent.OnCompanyNews(!companyNews.ogpImageUrls.isEmpty()))
}
