/*
 * Holds a company news entry's title, publication date, optional company name and source entity.
 */
package app.news.mapping

import com.welrerio.domain.entity.QuataVan
import java.util.Date

class CompanyNewsItem(
    val title: String,
    val publishedDate: Date,
    val companyName: String?,
    val news: QuataVan.CompanyNews?
)
