package app.companydetail.ui

import app.common.model.ImageUrl
import app.common.model.PublishedDate
import com.welrerio.domain.entity.QuataVan

/**
 * Keeps the CompanyNews entity alongside its display title and date.
 */
data class CompanyNewsItem(
    val title: String,
    val publishedDate: PublishedDate,
    val ogpState: ImageUrl,
    val entity: QuataVan.CompanyNews,
) {
    class Builder
}
